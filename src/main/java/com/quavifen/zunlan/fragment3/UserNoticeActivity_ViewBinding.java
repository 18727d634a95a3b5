/*
 * Binds UserNoticeActivity's six views by id and sends clicks on ll_left to its onViewClicked
 * through ButterKnife's debouncing listener. Only that view is kept here, so that unbind can
 * detach its listener after nulling the activity's fields. A second call to unbind throws.
 */
package com.quavifen.zunlan.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class UserNoticeActivity_ViewBinding implements Unbinder {
  private UserNoticeActivity target;

  private View llLeftView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run.
   */
  @UiThread
  public UserNoticeActivity_ViewBinding(UserNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNoticeActivity_ViewBinding(final UserNoticeActivity target, View source) {
    this.target = target;

    View view;
    // A missing ll_left, or one that is not a LinearLayout, stops construction with a message
    // naming llLeft and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These five views have no handler, and each is found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SwipeRefreshLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNoticeActivity target = this.target;
    // The target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.rvNotice = null;
    target.srlNotice = null;
    target.pbLoading = null;

    // Clearing the listener drops the view's reference to the activity captured by the anonymous
    // class.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
