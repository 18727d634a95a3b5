/*
 * Connects MyCreditActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each id under the given root, casts it to the declared type, and
 * fails when a view is absent or of another type. unbind nulls every field and may run only once.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyCreditActivity_ViewBinding implements Unbinder {
  private MyCreditActivity target;

  @UiThread
  public MyCreditActivity_ViewBinding(MyCreditActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCreditActivity_ViewBinding(MyCreditActivity target, View source) {
    this.target = target;

    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvVal = Utils.findRequiredViewAsType(source, R.id.tv_val, "field 'tvVal'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreditActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvVal = null;
    target.tvInfo = null;
    target.tvDate = null;
    target.llMain = null;
  }
}
