/*
 * Copies the views of MyHistoryActivity's layout into the activity's fields by id: the title bar
 * parts, a MagicIndicator and a ViewPager. unbind sets those same fields back to null and forgets
 * the target.
 */
package com.quavifen.zunlan.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyHistoryActivity_ViewBinding implements Unbinder {
  private MyHistoryActivity target;

  @UiThread
  public MyHistoryActivity_ViewBinding(MyHistoryActivity target) {
    // Looks in the window's decor view, so setContentView must already have run. Otherwise the
    // required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryActivity_ViewBinding(MyHistoryActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view has another type. The quoted string
    // names the field in that error.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
