/*
 * Fills MyPhotoAdapter.ViewHolder's date text, photo grid and container from one item view through
 * ButterKnife's Unbinder contract, and nulls them on unbind. A second unbind throws because the
 * first one clears target.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

import view.NoScrollGridView;

public class MyPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPhotoAdapter.ViewHolder target;

  @UiThread
  public MyPhotoAdapter$ViewHolder_ViewBinding(MyPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped view throws IllegalStateException here, naming the field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.gvMain = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gvMain'", NoScrollGridView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.gvMain = null;
    target.llMain = null;
  }
}
