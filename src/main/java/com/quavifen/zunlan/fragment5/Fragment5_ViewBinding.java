/*
 * Connects a Fragment5 instance to the views of its layout with ButterKnife. The constructor finds
 * each view by id under the source view and stores most of them in the fragment's fields. It gives
 * 33 of them a debouncing click listener that forwards to the fragment's single onClick method,
 * and remembers each of those views here. unbind reverses all of this: it nulls the 48 fragment
 * fields, removes all 33 listeners and drops the remembered views, and it may run only once.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class Fragment5_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to refuse a second call.
   */
  private Fragment5 target;

  /**
   * Each clickable view is also kept here because unbind must still reach it to remove its
   * listener after the fragment fields are nulled. The twelve from viewLlNumAttention onward have
   * no fragment field at all.
   */
  private View viewImgUserHead;
  private View viewImgSet;
  private View viewImgService;
  private View viewLlCompleted;
  private View viewLlParty;
  private View viewLlNonpayment;
  private View viewLlUnderway;
  private View viewLlPay;
  private View viewLlIntegral;
  private View viewLlBalance;
  private View viewLlJulebu;
  private View viewLlCenter1A;
  private View viewLlCenter1B;
  private View viewLlCenter1C;
  private View viewLlCenter2A;
  private View viewLlCenter2B;
  private View viewLlCenter2C;
  private View viewLlMyCollect;
  private View viewLlMyRecord;
  private View viewLlMyCommunity;
  private View viewLlUnvalued;
  private View viewLlNumAttention;
  private View viewLlNumFans;
  private View viewLlNumFriend;
  private View viewLlMyInfo;
  private View viewLlVideo;
  private View viewLlPhoto;
  private View viewLlMyReply;
  private View viewLlMyNotice;
  private View viewLlHistory;
  private View viewLlMyCollect2;
  private View viewLlCarAuthentication;
  private View viewImgMsg;

  /**
   * Must run on the main thread, as the annotation marks. target is final because every anonymous
   * listener below captures it, so each listener keeps the fragment reachable from its view until
   * unbind removes it.
   */
  @UiThread
  public Fragment5_ViewBinding(final Fragment5 target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs a field plus a listener, or a listener
    // only.
    View view;
    // The view is found first and cast separately, so the same object can be assigned to the field
    // and also given a listener. If the id is absent, the lookup fails with an error quoting this
    // description of field and method.
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead' and method 'onClick'");
    // castView checks the type, so a layout that put something other than an ImageView at this id
    // fails here rather than later inside the fragment.
    target.imgUserHead = Utils.castView(view, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    // Remembered so that unbind can call setOnClickListener(null) on it.
    viewImgUserHead = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one's reset
    // has run on the main thread, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the view that was clicked, so the fragment's one onClick receives clicks from all
        // 33 views and must tell them apart by that argument.
        target.onClick(clicked);
      }
    });
    // Display-only views are found and type-checked in a single findRequiredViewAsType call, and
    // they get no listener and no remembered entry.
    target.imgUserGrade = Utils.findRequiredViewAsType(source, R.id.img_user_grade, "field 'imgUserGrade'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserVip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'tvUserVip'", TextView.class);
    target.tvNumFriend = Utils.findRequiredViewAsType(source, R.id.tv_num_friend, "field 'tvNumFriend'", TextView.class);
    target.tvNumAttention = Utils.findRequiredViewAsType(source, R.id.tv_num_attention, "field 'tvNumAttention'", TextView.class);
    target.tvNumFans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    // Uses the same field-plus-listener pattern as the avatar: cast to ImageView, remembered in
    // viewImgSet, click forwarded.
    view = Utils.findRequiredView(source, R.id.img_set, "field 'imgSet' and method 'onClick'");
    target.imgSet = Utils.castView(view, R.id.img_set, "field 'imgSet'", ImageView.class);
    viewImgSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // img_service follows the same pattern and is remembered in viewImgService.
    view = Utils.findRequiredView(source, R.id.img_service, "field 'imgService' and method 'onClick'");
    target.imgService = Utils.castView(view, R.id.img_service, "field 'imgService'", ImageView.class);
    viewImgService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The views from here through llIdentityBottom are display-only fields. unbind only nulls
    // them, since they have no listener to remove.
    target.tvPartynum = Utils.findRequiredViewAsType(source, R.id.tv_partynum, "field 'tvPartynum'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.imgIdentityCenter1a = Utils.findRequiredViewAsType(source, R.id.img_identity_center1a, "field 'imgIdentityCenter1a'", ImageView.class);
    target.tvIdentityCenter1a = Utils.findRequiredViewAsType(source, R.id.tv_identity_center1a, "field 'tvIdentityCenter1a'", TextView.class);
    target.tvNumIdentityCenter1a = Utils.findRequiredViewAsType(source, R.id.tv_num_identity_center1a, "field 'tvNumIdentityCenter1a'", TextView.class);
    target.tvUncommfor = Utils.findRequiredViewAsType(source, R.id.tv_uncommfor, "field 'tvUncommfor'", TextView.class);
    target.tvUnzancll = Utils.findRequiredViewAsType(source, R.id.tv_unzancll, "field 'tvUnzancll'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The three identity layouts are LinearLayout fields without listeners, unlike the clickable
    // ll_ rows that follow.
    target.llIdentityOrder = Utils.findRequiredViewAsType(source, R.id.ll_identity_order, "field 'llIdentityOrder'", LinearLayout.class);
    target.llIdentityPay = Utils.findRequiredViewAsType(source, R.id.ll_identity_pay, "field 'llIdentityPay'", LinearLayout.class);
    target.llIdentityBottom = Utils.findRequiredViewAsType(source, R.id.ll_identity_bottom, "field 'llIdentityBottom'", LinearLayout.class);
    // Cast to LinearLayout, so the layout must use that class or a subclass at ll_completed; the
    // view goes into viewLlCompleted.
    view = Utils.findRequiredView(source, R.id.ll_completed, "field 'llCompleted' and method 'onClick'");
    target.llCompleted = Utils.castView(view, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
    viewLlCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_party, "field 'llParty' and method 'onClick'");
    target.llParty = Utils.castView(view, R.id.ll_party, "field 'llParty'", LinearLayout.class);
    viewLlParty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_nonpayment is clickable, while the tv_num_nonpayment text bound right after it is a plain
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.ll_nonpayment, "field 'llNonpayment' and method 'onClick'");
    target.llNonpayment = Utils.castView(view, R.id.ll_nonpayment, "field 'llNonpayment'", LinearLayout.class);
    viewLlNonpayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNumNonpayment = Utils.findRequiredViewAsType(source, R.id.tv_num_nonpayment, "field 'tvNumNonpayment'", TextView.class);
    // ll_underway and ll_pay repeat the clickable pattern, and tv_num_doing between them is
    // display-only.
    view = Utils.findRequiredView(source, R.id.ll_underway, "field 'llUnderway' and method 'onClick'");
    target.llUnderway = Utils.castView(view, R.id.ll_underway, "field 'llUnderway'", LinearLayout.class);
    viewLlUnderway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNumDoing = Utils.findRequiredViewAsType(source, R.id.tv_num_doing, "field 'tvNumDoing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_integral, ll_balance and ll_julebu each get a LinearLayout field, a remembered view and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_julebu, "field 'llJulebu' and method 'onClick'");
    target.llJulebu = Utils.castView(view, R.id.ll_julebu, "field 'llJulebu'", LinearLayout.class);
    viewLlJulebu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_name is bound as a field only, with no listener, so clicks on it never reach onClick
    // through this binding.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // The six ll_center rows, 1_a through 2_c, share the clickable pattern. Each is remembered in
    // its own viewLlCenter field, and unbind clears them in the same order.
    view = Utils.findRequiredView(source, R.id.ll_center1_a, "field 'llCenter1A' and method 'onClick'");
    target.llCenter1A = Utils.castView(view, R.id.ll_center1_a, "field 'llCenter1A'", LinearLayout.class);
    viewLlCenter1A = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_center1_b, "field 'llCenter1B' and method 'onClick'");
    target.llCenter1B = Utils.castView(view, R.id.ll_center1_b, "field 'llCenter1B'", LinearLayout.class);
    viewLlCenter1B = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_center1_c, "field 'llCenter1C' and method 'onClick'");
    target.llCenter1C = Utils.castView(view, R.id.ll_center1_c, "field 'llCenter1C'", LinearLayout.class);
    viewLlCenter1C = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_center2_a, "field 'llCenter2A' and method 'onClick'");
    target.llCenter2A = Utils.castView(view, R.id.ll_center2_a, "field 'llCenter2A'", LinearLayout.class);
    viewLlCenter2A = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_center2_b, "field 'llCenter2B' and method 'onClick'");
    target.llCenter2B = Utils.castView(view, R.id.ll_center2_b, "field 'llCenter2B'", LinearLayout.class);
    viewLlCenter2B = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_center2_c, "field 'llCenter2C' and method 'onClick'");
    target.llCenter2C = Utils.castView(view, R.id.ll_center2_c, "field 'llCenter2C'", LinearLayout.class);
    viewLlCenter2C = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two count texts after the centre rows are display-only.
    target.tvNumEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_num_evaluate, "field 'tvNumEvaluate'", TextView.class);
    target.tvNumAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_num_accomplish, "field 'tvNumAccomplish'", TextView.class);
    // ll_my_collect and ll_my_record are clickable rows; the two RecyclerViews and two plain views
    // bound after them are display-only.
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "field 'llMyCollect' and method 'onClick'");
    target.llMyCollect = Utils.castView(view, R.id.ll_my_collect, "field 'llMyCollect'", LinearLayout.class);
    viewLlMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_record, "field 'llMyRecord' and method 'onClick'");
    target.llMyRecord = Utils.castView(view, R.id.ll_my_record, "field 'llMyRecord'", LinearLayout.class);
    viewLlMyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    // Uses findRequiredView with no cast, so these fields accept any View and only the view's
    // presence is checked.
    target.viewMyCollect = Utils.findRequiredView(source, R.id.view_my_collect, "field 'viewMyCollect'");
    target.viewMyRecord = Utils.findRequiredView(source, R.id.view_my_record, "field 'viewMyRecord'");
    // ll_my_community and ll_unvalued are the last views that get both a fragment field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_my_community, "field 'llMyCommunity' and method 'onClick'");
    target.llMyCommunity = Utils.castView(view, R.id.ll_my_community, "field 'llMyCommunity'", LinearLayout.class);
    viewLlMyCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unvalued, "field 'llUnvalued' and method 'onClick'");
    target.llUnvalued = Utils.castView(view, R.id.ll_unvalued, "field 'llUnvalued'", LinearLayout.class);
    viewLlUnvalued = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on, each view gets only a listener. The description names just the method, nothing
    // is assigned to the fragment, and the remembered view is the only reference this binding
    // keeps.
    view = Utils.findRequiredView(source, R.id.ll_num_attention, "method 'onClick'");
    viewLlNumAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num_fans, "method 'onClick'");
    viewLlNumFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num_friend, "method 'onClick'");
    viewLlNumFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_my_info, ll_video, ll_photo and the rows after them follow the listener-only pattern. A
    // missing id still fails at bind time, because the lookup is required.
    view = Utils.findRequiredView(source, R.id.ll_my_info, "method 'onClick'");
    viewLlMyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onClick'");
    viewLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    viewLlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_reply, "method 'onClick'");
    viewLlMyReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_notice, "method 'onClick'");
    viewLlMyNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onClick'");
    viewLlHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect2, "method 'onClick'");
    viewLlMyCollect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A listener-only view like the rows above, remembered in viewLlCarAuthentication for unbind.
    view = Utils.findRequiredView(source, R.id.ll_car_Authentication, "method 'onClick'");
    viewLlCarAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // img_msg is the last of the 33 clickable views and the twelfth listener-only one.
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'onClick'");
    viewImgMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment5 target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, and the local copy is used for the rest of the method; any later call then
    // takes the throw above.
    this.target = null;

    // Only the 48 fragment fields are nulled here. The twelve listener-only views have no field
    // and are handled through the remembered views below.
    target.imgUserHead = null;
    target.imgUserGrade = null;
    target.tvUsername = null;
    target.tvUserVip = null;
    target.tvNumFriend = null;
    target.tvNumAttention = null;
    target.tvNumFans = null;
    target.imgSet = null;
    target.imgService = null;
    target.tvPartynum = null;
    target.tvUnread = null;
    target.imgIdentityCenter1a = null;
    target.tvIdentityCenter1a = null;
    target.tvNumIdentityCenter1a = null;
    target.tvUncommfor = null;
    target.tvUnzancll = null;
    target.tvIntegral = null;
    target.tvBalance = null;
    target.llIdentityOrder = null;
    target.llIdentityPay = null;
    target.llIdentityBottom = null;
    target.llCompleted = null;
    target.llParty = null;
    target.llNonpayment = null;
    target.tvNumNonpayment = null;
    target.llUnderway = null;
    target.tvNumDoing = null;
    target.llPay = null;
    target.llIntegral = null;
    target.llBalance = null;
    target.llJulebu = null;
    target.llName = null;
    target.llCenter1A = null;
    target.llCenter1B = null;
    target.llCenter1C = null;
    target.llCenter2A = null;
    target.llCenter2B = null;
    target.llCenter2C = null;
    target.tvNumEvaluate = null;
    target.tvNumAccomplish = null;
    target.llMyCollect = null;
    target.llMyRecord = null;
    target.rvCollect = null;
    target.rvRecord = null;
    target.viewMyCollect = null;
    target.viewMyRecord = null;
    target.llMyCommunity = null;
    target.llUnvalued = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the fragment; the remembered view is then released as well.
    viewImgUserHead.setOnClickListener(null);
    viewImgUserHead = null;
    viewImgSet.setOnClickListener(null);
    viewImgSet = null;
    viewImgService.setOnClickListener(null);
    viewImgService = null;
    viewLlCompleted.setOnClickListener(null);
    viewLlCompleted = null;
    viewLlParty.setOnClickListener(null);
    viewLlParty = null;
    viewLlNonpayment.setOnClickListener(null);
    viewLlNonpayment = null;
    viewLlUnderway.setOnClickListener(null);
    viewLlUnderway = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewLlJulebu.setOnClickListener(null);
    viewLlJulebu = null;
    viewLlCenter1A.setOnClickListener(null);
    viewLlCenter1A = null;
    viewLlCenter1B.setOnClickListener(null);
    viewLlCenter1B = null;
    viewLlCenter1C.setOnClickListener(null);
    viewLlCenter1C = null;
    viewLlCenter2A.setOnClickListener(null);
    viewLlCenter2A = null;
    viewLlCenter2B.setOnClickListener(null);
    viewLlCenter2B = null;
    viewLlCenter2C.setOnClickListener(null);
    viewLlCenter2C = null;
    viewLlMyCollect.setOnClickListener(null);
    viewLlMyCollect = null;
    viewLlMyRecord.setOnClickListener(null);
    viewLlMyRecord = null;
    viewLlMyCommunity.setOnClickListener(null);
    viewLlMyCommunity = null;
    viewLlUnvalued.setOnClickListener(null);
    viewLlUnvalued = null;
    // For these twelve listener-only views, this is the only cleanup, since the fragment never
    // held them.
    viewLlNumAttention.setOnClickListener(null);
    viewLlNumAttention = null;
    viewLlNumFans.setOnClickListener(null);
    viewLlNumFans = null;
    viewLlNumFriend.setOnClickListener(null);
    viewLlNumFriend = null;
    viewLlMyInfo.setOnClickListener(null);
    viewLlMyInfo = null;
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewLlMyReply.setOnClickListener(null);
    viewLlMyReply = null;
    viewLlMyNotice.setOnClickListener(null);
    viewLlMyNotice = null;
    viewLlHistory.setOnClickListener(null);
    viewLlHistory = null;
    viewLlMyCollect2.setOnClickListener(null);
    viewLlMyCollect2 = null;
    viewLlCarAuthentication.setOnClickListener(null);
    viewLlCarAuthentication = null;
    viewImgMsg.setOnClickListener(null);
    viewImgMsg = null;
  }
}
