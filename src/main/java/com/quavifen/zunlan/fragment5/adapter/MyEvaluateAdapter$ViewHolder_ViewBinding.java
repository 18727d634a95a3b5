/*
 * Butter Knife binding for the evaluation row holder. The constructor, run by ButterKnife.bind,
 * finds the five row views by resource id and stores them in the holder's fields. unbind sets
 * those fields back to null.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyEvaluateAdapter.ViewHolder target;

  @UiThread
  public MyEvaluateAdapter$ViewHolder_ViewBinding(MyEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the field in the
    // message, so a layout without one of these ids fails when the holder is created.
    target.orderListTime = Utils.findRequiredViewAsType(source, R.id.order_list_time, "field 'orderListTime'", TextView.class);
    target.orderListContent = Utils.findRequiredViewAsType(source, R.id.order_list_content, "field 'orderListContent'", TextView.class);
    target.orderListImg = Utils.findRequiredViewAsType(source, R.id.order_list_img, "field 'orderListImg'", ImageView.class);
    target.orderListTitle = Utils.findRequiredViewAsType(source, R.id.order_list_title, "field 'orderListTitle'", TextView.class);
    target.orderListRent = Utils.findRequiredViewAsType(source, R.id.order_list_rent, "field 'orderListRent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListTime = null;
    target.orderListContent = null;
    target.orderListImg = null;
    target.orderListTitle = null;
    target.orderListRent = null;
  }
}
