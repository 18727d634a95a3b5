/*
 * Connects Fragment4 to its layout: the constructor finds six views by id, stores them in the
 * fragment's fields and routes clicks on btn_click to Fragment4.onClick. unbind nulls those
 * fields, removes the click listener and drops the target.
 */
package com.quavifen.zunlan.fragment4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;
import com.tencent.smtt.sdk.WebView;

public class Fragment4_ViewBinding implements Unbinder {
  private Fragment4 target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewBtnClick;

  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    // The message names both the field and the method, since a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onClick'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", Button.class);
    viewBtnClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset,
    // posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment4 target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.imgBg = null;
    target.tbsContent = null;
    target.btnClick = null;

    viewBtnClick.setOnClickListener(null);
    viewBtnClick = null;
  }
}
