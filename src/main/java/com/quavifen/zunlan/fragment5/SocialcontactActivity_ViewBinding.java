/*
 * Binds a SocialcontactActivity's title, list and swipe-refresh views to its fields, and makes the
 * back button call onViewClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view, and the two-argument one looks up each required view by id and casts it to
 * the field's type. The clicked view is kept so unbind can detach its listener. unbind must run
 * once per binding, after which the activity and view references are null.
 */
package com.quavifen.zunlan.fragment5;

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

public class SocialcontactActivity_ViewBinding implements Unbinder {
  private SocialcontactActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131297172;

  @UiThread
  public SocialcontactActivity_ViewBinding(SocialcontactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialcontactActivity_ViewBinding(final SocialcontactActivity target, View source) {
    this.target = target;

    View view;
    target.socialContactTitle = Utils.findRequiredViewAsType(source, R.id.social_contact_title, "field 'socialContactTitle'", TextView.class);
    target.socialContactRcl = Utils.findRequiredViewAsType(source, R.id.social_contact_rcl, "field 'socialContactRcl'", FamiliarRecyclerView.class);
    target.socialContactSrl = Utils.findRequiredViewAsType(source, R.id.social_contact_srl, "field 'socialContactSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.social_contact_back, "method 'onViewClicked'");
    view2131297172 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialcontactActivity target = this.target;
    // A second unbind on the same binding throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialContactTitle = null;
    target.socialContactRcl = null;
    target.socialContactSrl = null;

    view2131297172.setOnClickListener(null);
    view2131297172 = null;
  }
}
