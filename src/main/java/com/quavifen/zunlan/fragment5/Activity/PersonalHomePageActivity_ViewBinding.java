/*
 * Binds the views of a PersonalHomePageActivity layout to the activity's fields with ButterKnife
 * and routes clicks on nine of them to the activity's onViewClicked. The one-argument constructor
 * takes the window's decor view and passes it to the two-argument one. That constructor looks up
 * each required view, casts it and stores it in the target. For each clickable view it also keeps
 * its own reference, so unbind can later detach the listener. unbind works once: it clears every
 * bound field and listener, and a second call throws.
 */
package com.quavifen.zunlan.fragment5.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;
import com.facebook.drawee.view.SimpleDraweeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the clearing code can reach the activity's fields; null afterwards marks
   * the bindings as cleared.
   */
  private PersonalHomePageActivity target;

  /**
   * Each of the nine View fields keeps one clickable view, so unbind can still remove its listener
   * after the activity's own field has been nulled.
   */
  private View view2131296677;

  private View view2131296737;

  private View view2131296773;

  private View view2131296771;

  private View view2131296772;

  private View view2131296770;

  private View view2131296778;

  private View view2131296741;

  private View view2131296763;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view found below.
    View view;
    // findRequiredView throws, quoting the given description, if the id is absent from source. A
    // layout lacking any listed view therefore fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296677 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap is still pending
    // on the main thread, so a quick double tap reaches onViewClicked once. Every listener
    // forwards the tapped view, so the activity has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which combines lookup and cast. No reference
    // is kept because no listener has to be removed later.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgAutologos = Utils.findRequiredViewAsType(source, R.id.img_autologos, "field 'imgAutologos'", ImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.llCarlogo = Utils.findRequiredViewAsType(source, R.id.ll_carlogo, "field 'llCarlogo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_certification, "field 'llCertification' and method 'onViewClicked'");
    target.llCertification = Utils.castView(view, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumFriend = Utils.findRequiredViewAsType(source, R.id.tv_num_friend, "field 'tvNumFriend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num_friend, "field 'llNumFriend' and method 'onViewClicked'");
    target.llNumFriend = Utils.castView(view, R.id.ll_num_friend, "field 'llNumFriend'", LinearLayout.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumAttention = Utils.findRequiredViewAsType(source, R.id.tv_num_attention, "field 'tvNumAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num_attention, "field 'llNumAttention' and method 'onViewClicked'");
    target.llNumAttention = Utils.castView(view, R.id.ll_num_attention, "field 'llNumAttention'", LinearLayout.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumFans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num_fans, "field 'llNumFans' and method 'onViewClicked'");
    target.llNumFans = Utils.castView(view, R.id.ll_num_fans, "field 'llNumFans'", LinearLayout.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as a Fresco SimpleDraweeView, so the layout must declare that class at this id or the
    // cast fails with an exception naming 'imgSdvHead'.
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onViewClicked'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'llComments' and method 'onViewClicked'");
    target.llComments = Utils.castView(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'llMyInfo' and method 'onViewClicked'");
    target.llMyInfo = Utils.castView(view, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator and the pager are only bound here; linking them to each other is left to the
    // activity.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_noticeNum, "field 'tvNoticeNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tvPraiseNum'", TextView.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_commentsNum, "field 'tvCommentsNum'", TextView.class);
    target.tvMyInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_my_infoNum, "field 'tvMyInfoNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before nulling it, so the rest of the method still reaches the
    // activity while a repeat call sees null and throws.
    PersonalHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity so it no longer holds on to the view hierarchy after
    // unbinding.
    target.ivBack = null;
    target.tvUsername = null;
    target.imgAutologos = null;
    target.imgVip = null;
    target.tvVip = null;
    target.llCarlogo = null;
    target.llCertification = null;
    target.tvNumFriend = null;
    target.llNumFriend = null;
    target.tvNumAttention = null;
    target.llNumAttention = null;
    target.tvNumFans = null;
    target.llNumFans = null;
    target.imgSdvHead = null;
    target.llNotice = null;
    target.llPraise = null;
    target.llComments = null;
    target.llMyInfo = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvNoticeNum = null;
    target.tvPraiseNum = null;
    target.tvCommentsNum = null;
    target.tvMyInfoNum = null;

    // The anonymous listeners capture target, so they are detached as well as dropped; otherwise
    // the views would keep the activity reachable.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
