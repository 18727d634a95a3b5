/*
 * Binds MyOrderActivity's views and clicks. The constructor looks up magicIndicator and viewPager
 * inside the given root and attaches debouncing click listeners to the back and customer icons,
 * both of which call target.onClick. unbind reverses this once, and a second call throws.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Kept so unbind can remove the listener from the back icon; the next field does the same for
   * the customer icon.
   */
  private View view2131296924;

  private View view2131296928;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // When only the activity is given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type stops binding, and the error names the field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.my_order_back_ic, "method 'onClick'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_customer, "method 'onClick'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target on the first call makes unbind one-shot, because any later call hits this
    // null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    // Detaching the listeners means the held views no longer call back into the activity.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
