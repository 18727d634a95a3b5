/*
 * Looks up each view that AddActivity uses in a root view and stores it in the activity's fields.
 * Clicks on img_sel, tv_click and rl_video go to the activity's onClick through a debouncing
 * listener. The constructor fills the fields. unbind clears them, along with the three views kept
 * for their listeners, and may run only once per binding.
 */
package com.quavifen.zunlan.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

import view.NoScrollGridView;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  /**
   * Kept so that unbind can detach this view's click listener. tvClickView and rlVideoView below
   * serve the same purpose for their views.
   */
  private View imgSelView;

  private View tvClickView;

  private View rlVideoView;

  @UiThread
  public AddActivity_ViewBinding(AddActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the field in its message, when the id is absent
    // from the layout or the view has a different type. A layout that drops one of these ids
    // therefore fails here at bind time rather than later.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // Views that get a click handler are fetched untyped first, so one reference can be cast into
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_sel, "field 'imgSel' and method 'onClick'");
    target.imgSel = Utils.castView(view, R.id.img_sel, "field 'imgSel'", ImageView.class);
    imgSelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumInfo = Utils.findRequiredViewAsType(source, R.id.tv_num_info, "field 'tvNumInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", NoScrollGridView.class);
    target.vvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vvVideo'", VideoView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons and their group are only looked up; no listener is attached to them here.
    target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type1, "field 'rbType1'", RadioButton.class);
    target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type2, "field 'rbType2'", RadioButton.class);
    target.rbType3 = Utils.findRequiredViewAsType(source, R.id.rb_type3, "field 'rbType3'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbType4 = Utils.findRequiredViewAsType(source, R.id.rb_type4, "field 'rbType4'", RadioButton.class);
    target.etDw = Utils.findRequiredViewAsType(source, R.id.et_dw, "field 'etDw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent even if a later step throws.
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.edtContent = null;
    target.imgSel = null;
    target.tvNumInfo = null;
    target.tvClick = null;
    target.noScrollgridview = null;
    target.vvVideo = null;
    target.imgVideo = null;
    target.rlVideo = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.rbType3 = null;
    target.rgType = null;
    target.rbType4 = null;
    target.etDw = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // activity.
    imgSelView.setOnClickListener(null);
    imgSelView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
  }
}
