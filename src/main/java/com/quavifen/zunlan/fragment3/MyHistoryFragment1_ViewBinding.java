/*
 * Finds the ListView with id lv_main under the given root and stores it in MyHistoryFragment1's
 * lvMain, failing with an exception if it is absent or of another type. unbind nulls that field,
 * and a second unbind throws because the target reference is cleared on the first.
 */
package com.quavifen.zunlan.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyHistoryFragment1_ViewBinding implements Unbinder {
  private MyHistoryFragment1 target;

  @UiThread
  public MyHistoryFragment1_ViewBinding(MyHistoryFragment1 target, View source) {
    this.target = target;

    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMain = null;
  }
}
