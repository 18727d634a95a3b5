/*
 * Connects a UserCenterActivity to the views of its window and later releases them, using
 * ButterKnife's helpers. The constructor looks up 24 views by id and stores each in a field of the
 * activity. It gives 15 of them a debounced click listener that passes the clicked view to the
 * activity's single onClick method. Those 15 views are also kept in this object's own fields, so
 * that unbind can detach their listeners. unbind nulls the activity's view fields, removes the
 * listeners and drops every reference, so the binding cannot be reused.
 */
package com.quavifen.zunlan.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind, and unbind treats
   * null here as the sign that the bindings were already cleared.
   */
  private UserCenterActivity target;

  /**
   * Only the views that carry a click listener are kept here, so that unbind can remove those
   * listeners; the display-only views need no field in this class.
   */
  private View imgBackView;
  private View imgSetView;
  private View imgMsgView;
  private View llNumFriendView;
  private View llNumAttentionView;
  private View llNumFansView;
  private View llUserCenterView;
  private View llUserCarView;
  private View llPhotoView;
  private View llVideoView;
  private View llHistoryView;
  private View llMyInfoView;
  private View llMyNoticeView;
  private View llMyCollectView;
  private View llMyReplyView;

  /**
   * Binds against the window's decor view, so lookups search all the content the activity has set.
   * It must therefore run after setContentView, or the required views are not found.
   */
  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view goes through the same steps: find it, cast it and store it in the
   * activity, remember it here, then attach the listener. A missing id or a view of the wrong
   * class stops construction with an exception that names the field, so a layout mismatch shows up
   * at bind time rather than as a later null.
   */
  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is absent from the
    // layout, and it names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks the found view against ImageView, so the layout element must be that class
    // or a subclass.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The anonymous listener captures the final target parameter, so the view holds a path to the
    // activity until unbind clears the listener. ButterKnife's debouncing base ignores further
    // debounced clicks, on this or any other bound view, until a runnable it posts re-enables
    // them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view itself, so the activity's one handler has to tell the
        // 15 clickable views apart by that argument, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_set, "field 'imgSet' and method 'onClick'");
    target.imgSet = Utils.castView(view, R.id.img_set, "field 'imgSet'", ImageView.class);
    imgSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onClick'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are found and cast in one call and are not kept in this class;
    // unbind only has to null the activity's field for them.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.imgAuthenticationCarmodel = Utils.findRequiredViewAsType(source, R.id.img_authentication_carmodel, "field 'imgAuthenticationCarmodel'", ImageView.class);
    target.tvAuthenticationName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'tvAuthenticationName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNumFriend = Utils.findRequiredViewAsType(source, R.id.tv_num_friend, "field 'tvNumFriend'", TextView.class);
    // Each count row binds two views: the TextView holding the number has no listener, while the
    // enclosing LinearLayout takes the click.
    view = Utils.findRequiredView(source, R.id.ll_num_friend, "field 'llNumFriend' and method 'onClick'");
    target.llNumFriend = Utils.castView(view, R.id.ll_num_friend, "field 'llNumFriend'", LinearLayout.class);
    llNumFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumAttention = Utils.findRequiredViewAsType(source, R.id.tv_num_attention, "field 'tvNumAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num_attention, "field 'llNumAttention' and method 'onClick'");
    target.llNumAttention = Utils.castView(view, R.id.ll_num_attention, "field 'llNumAttention'", LinearLayout.class);
    llNumAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumFans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num_fans, "field 'llNumFans' and method 'onClick'");
    target.llNumFans = Utils.castView(view, R.id.ll_num_fans, "field 'llNumFans'", LinearLayout.class);
    llNumFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llUserCenter has no TextView partner and is only clickable.
    view = Utils.findRequiredView(source, R.id.ll_user_center, "field 'llUserCenter' and method 'onClick'");
    target.llUserCenter = Utils.castView(view, R.id.ll_user_center, "field 'llUserCenter'", LinearLayout.class);
    llUserCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserCar = Utils.findRequiredViewAsType(source, R.id.tv_user_car, "field 'tvUserCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_car, "field 'llUserCar' and method 'onClick'");
    target.llUserCar = Utils.castView(view, R.id.ll_user_car, "field 'llUserCar'", LinearLayout.class);
    llUserCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onClick'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onClick'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    llHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'llMyInfo' and method 'onClick'");
    target.llMyInfo = Utils.castView(view, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    llMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logo image sits between the info and notice rows in binding order, but it is
    // display-only.
    target.imgAutologos = Utils.findRequiredViewAsType(source, R.id.img_autologos, "field 'imgAutologos'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_notice, "field 'llMyNotice' and method 'onClick'");
    target.llMyNotice = Utils.castView(view, R.id.ll_my_notice, "field 'llMyNotice'", LinearLayout.class);
    llMyNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "field 'llMyCollect' and method 'onClick'");
    target.llMyCollect = Utils.castView(view, R.id.ll_my_collect, "field 'llMyCollect'", LinearLayout.class);
    llMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_reply, "field 'llMyReply' and method 'onClick'");
    target.llMyReply = Utils.castView(view, R.id.ll_my_reply, "field 'llMyReply'", LinearLayout.class);
    llMyReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, for use when the activity's views go away.
   * Subclasses that override it must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call throws, so the owner must call unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and cleared first, so the remaining steps work through the
    // local while this object already counts as unbound.
    this.target = null;

    // Nulling all 24 fields lets the activity outlive its views without holding on to them.
    target.imgBack = null;
    target.imgSet = null;
    target.imgMsg = null;
    target.imgUserHead = null;
    target.imgAuthenticationCarmodel = null;
    target.tvAuthenticationName = null;
    target.tvUsername = null;
    target.tvNumFriend = null;
    target.llNumFriend = null;
    target.tvNumAttention = null;
    target.llNumAttention = null;
    target.tvNumFans = null;
    target.llNumFans = null;
    target.llUserCenter = null;
    target.tvUserCar = null;
    target.llUserCar = null;
    target.llPhoto = null;
    target.llVideo = null;
    target.llHistory = null;
    target.llMyInfo = null;
    target.imgAutologos = null;
    target.llMyNotice = null;
    target.llMyCollect = null;
    target.llMyReply = null;

    // Removing each listener breaks the view's reference to the captured activity; nulling the
    // field then leaves this object holding no views either.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSetView.setOnClickListener(null);
    imgSetView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    llNumFriendView.setOnClickListener(null);
    llNumFriendView = null;
    llNumAttentionView.setOnClickListener(null);
    llNumAttentionView = null;
    llNumFansView.setOnClickListener(null);
    llNumFansView = null;
    llUserCenterView.setOnClickListener(null);
    llUserCenterView = null;
    llUserCarView.setOnClickListener(null);
    llUserCarView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llMyInfoView.setOnClickListener(null);
    llMyInfoView = null;
    llMyNoticeView.setOnClickListener(null);
    llMyNoticeView = null;
    llMyCollectView.setOnClickListener(null);
    llMyCollectView = null;
    llMyReplyView.setOnClickListener(null);
    llMyReplyView = null;
  }
}
