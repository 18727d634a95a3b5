/*
 * Binds and releases the eight TextViews of one MyTaskListAdapter.ViewHolder for ButterKnife. The
 * constructor looks up each view by id in the row's source view and stores it in the holder.
 * unbind is the reverse step: it nulls every field and can run only once.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks the bindings as already cleared.
   */
  private MyTaskListAdapter.ViewHolder target;

  @UiThread
  public MyTaskListAdapter$ViewHolder_ViewBinding(MyTaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not a
    // TextView. The quoted field name is used only in that error message, so a layout missing any
    // of these ids fails when the holder is built.
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.tvProtitle = Utils.findRequiredViewAsType(source, R.id.tv_protitle, "field 'tvProtitle'", TextView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvDispatchfee = Utils.findRequiredViewAsType(source, R.id.tv_dispatchfee, "field 'tvDispatchfee'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskListAdapter.ViewHolder target = this.target;
    // A second unbind call ends here with IllegalStateException instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the "already cleared" check works
    // even if clearing is interrupted.
    this.target = null;

    target.tvOrderid = null;
    target.tvStateName = null;
    target.tvProtitle = null;
    target.tvAddtime = null;
    target.tvCarNo = null;
    target.tvDispatchfee = null;
    target.tvAddress = null;
    target.tvClick = null;
  }
}
