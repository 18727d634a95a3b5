/*
 * Wires CertificationCaruserListActivity's fields to its layout: the title bar parts, the
 * RecyclerView, the add label and the SwipeRefreshLayout. Back and add taps reach onViewClicked
 * through debounced listeners. unbind clears every field and both listeners, and it throws if
 * called twice.
 */
package com.quavifen.zunlan.fragment3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class CertificationCaruserListActivity_ViewBinding implements Unbinder {
  private CertificationCaruserListActivity target;

  /**
   * Held so unbind can detach the listeners set on these two views.
   */
  private View llLeftView;
  private View tvClickAddView;

  @UiThread
  public CertificationCaruserListActivity_ViewBinding(CertificationCaruserListActivity target) {
    // Searches from the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationCaruserListActivity_ViewBinding(final CertificationCaruserListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception citing this text when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The type check rejects a view of another class under this id, so rvMain is known to be a
    // RecyclerView before Init sets its layout manager.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_add, "field 'tvClickAdd' and method 'onViewClicked'");
    target.tvClickAdd = Utils.castView(view, R.id.tv_click_add, "field 'tvClickAdd'", TextView.class);
    tvClickAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationCaruserListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.rvMain = null;
    target.tvClickAdd = null;
    target.srlMain = null;

    // Clearing the listeners removes the views' references back to the activity through the
    // captured target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvClickAddView.setOnClickListener(null);
    tvClickAddView = null;
  }
}
