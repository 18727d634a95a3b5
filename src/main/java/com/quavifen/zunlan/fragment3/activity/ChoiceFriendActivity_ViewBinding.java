/*
 * Binds ChoiceFriendActivity's title, list, refresh layout and done label to its layout, and sends
 * taps on the done label and the back view to onViewClicked. The back view is looked up only to
 * attach its listener and has no field in the activity. unbind nulls the four fields, detaches
 * both listeners and throws on a second call.
 */
package com.quavifen.zunlan.fragment3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.quavifen.zunlan.R;

public class ChoiceFriendActivity_ViewBinding implements Unbinder {
  private ChoiceFriendActivity target;

  private View wanchengView;
  /**
   * Kept only so unbind can remove its listener, since the activity stores no field for this view.
   */
  private View socialContactBackView;

  @UiThread
  public ChoiceFriendActivity_ViewBinding(ChoiceFriendActivity target) {
    // The decor view is the search root, so the whole layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceFriendActivity_ViewBinding(final ChoiceFriendActivity target, View source) {
    this.target = target;

    View view;
    target.socialContactTitle = Utils.findRequiredViewAsType(source, R.id.social_contact_title, "field 'socialContactTitle'", TextView.class);
    target.socialContactRcl = Utils.findRequiredViewAsType(source, R.id.social_contact_rcl, "field 'socialContactRcl'", FamiliarRecyclerView.class);
    target.socialContactSrl = Utils.findRequiredViewAsType(source, R.id.social_contact_srl, "field 'socialContactSrl'", SwipeRefreshLayout.class);
    // A missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tv_wancheng, "field 'tv_wancheng' and method 'onViewClicked'");
    target.tv_wancheng = Utils.castView(view, R.id.tv_wancheng, "field 'tv_wancheng'", TextView.class);
    wanchengView = view;
    // Debounced so a fast double tap on done cannot call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_contact_back, "method 'onViewClicked'");
    socialContactBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceFriendActivity target = this.target;
    // A second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialContactTitle = null;
    target.socialContactRcl = null;
    target.socialContactSrl = null;
    target.tv_wancheng = null;

    wanchengView.setOnClickListener(null);
    wanchengView = null;
    socialContactBackView.setOnClickListener(null);
    socialContactBackView = null;
  }
}
