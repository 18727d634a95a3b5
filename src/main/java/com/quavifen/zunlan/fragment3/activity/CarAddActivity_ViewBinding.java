/*
 * Connects CarAddActivity's annotated fields to the views of its layout and sends taps on the back
 * area and the hide label to onViewClicked. The constructor looks up each view by id, checks its
 * type and stores it on the activity. unbind later nulls those fields and detaches both listeners,
 * so the views no longer call into the activity. Binding must run after the content view is set,
 * and unbind may be called only once.
 */
package com.quavifen.zunlan.fragment3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class CarAddActivity_ViewBinding implements Unbinder {
  private CarAddActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners installed on them.
   */
  private View llLeftView;
  private View tvClickHideView;

  @UiThread
  public CarAddActivity_ViewBinding(CarAddActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAddActivity_ViewBinding(final CarAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent. The quoted text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debounced listener stops a rapid double tap from calling onViewClicked twice, for
    // example finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvAutoLogos = Utils.findRequiredViewAsType(source, R.id.tv_auto_logos, "field 'tvAutoLogos'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_hide, "field 'tvClickHide' and method 'onViewClicked'");
    target.tvClickHide = Utils.castView(view, R.id.tv_click_hide, "field 'tvClickHide'", TextView.class);
    tvClickHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAutoLogos = Utils.findRequiredViewAsType(source, R.id.ll_auto_logos, "field 'llAutoLogos'", LinearLayout.class);
    target.etModelNumber = Utils.findRequiredViewAsType(source, R.id.et_model_number, "field 'etModelNumber'", EditText.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.imgCard1 = Utils.findRequiredViewAsType(source, R.id.img_card1, "field 'imgCard1'", ImageView.class);
    target.imgCard2 = Utils.findRequiredViewAsType(source, R.id.img_card2, "field 'imgCard2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAddActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvAutoLogos = null;
    target.tvClickHide = null;
    target.llAutoLogos = null;
    target.etModelNumber = null;
    target.etCarNumber = null;
    target.imgCard1 = null;
    target.imgCard2 = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvClickHideView.setOnClickListener(null);
    tvClickHideView = null;
  }
}
