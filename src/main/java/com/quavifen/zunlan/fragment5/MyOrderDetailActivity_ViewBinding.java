/*
 * Binds MyOrderDetailActivity's views. The back and customer icons are stored in their fields and
 * also get debouncing click listeners that call onViewClicked. The image and the twelve text views
 * are then looked up by id. unbind nulls every field and detaches both listeners, and it may run
 * only once.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  /**
   * Holds the back icon so unbind can clear its listener; the next field does the same for the
   * customer icon.
   */
  private View view2131296939;

  private View view2131296940;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // When only the activity is given, the window's decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.my_orderdetail_back_ic, "field 'myOrderdetailBackIc' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it to the field.
    target.myOrderdetailBackIc = Utils.castView(view, R.id.my_orderdetail_back_ic, "field 'myOrderdetailBackIc'", ImageView.class);
    view2131296939 = view;
    // The debouncing listener guards against repeated rapid taps and then forwards the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the back icon: one lookup, a typed cast into the field, and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.my_orderdetail_customer, "field 'myOrderdetailCustomer' and method 'onViewClicked'");
    target.myOrderdetailCustomer = Utils.castView(view, R.id.my_orderdetail_customer, "field 'myOrderdetailCustomer'", ImageView.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handlers. Each one is only required to exist with the
    // given type, and a missing one stops binding with the field named in the error.
    target.myOrderImg = Utils.findRequiredViewAsType(source, R.id.my_order_img, "field 'myOrderImg'", ImageView.class);
    target.orderDetailNum = Utils.findRequiredViewAsType(source, R.id.order_detail_num, "field 'orderDetailNum'", TextView.class);
    target.orderDetailTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'orderDetailTitle'", TextView.class);
    target.orderDetailNo = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'orderDetailNo'", TextView.class);
    target.orderDetailDingjin = Utils.findRequiredViewAsType(source, R.id.order_detail_dingjin, "field 'orderDetailDingjin'", TextView.class);
    target.orderDetailDeposit = Utils.findRequiredViewAsType(source, R.id.order_detail_deposit, "field 'orderDetailDeposit'", TextView.class);
    target.orderDetailDispatchfare = Utils.findRequiredViewAsType(source, R.id.order_detail_dispatchfare, "field 'orderDetailDispatchfare'", TextView.class);
    target.orderDetailTotal = Utils.findRequiredViewAsType(source, R.id.order_detail_total, "field 'orderDetailTotal'", TextView.class);
    target.orderDetailGetCity = Utils.findRequiredViewAsType(source, R.id.order_detail_getCity, "field 'orderDetailGetCity'", TextView.class);
    target.orderDetailBackCity = Utils.findRequiredViewAsType(source, R.id.order_detail_backCity, "field 'orderDetailBackCity'", TextView.class);
    target.orderDetailStartTime = Utils.findRequiredViewAsType(source, R.id.order_detail_startTime, "field 'orderDetailStartTime'", TextView.class);
    target.orderDetailBackTime = Utils.findRequiredViewAsType(source, R.id.order_detail_backTime, "field 'orderDetailBackTime'", TextView.class);
    target.orderDetailTotalTime = Utils.findRequiredViewAsType(source, R.id.order_detail_totalTime, "field 'orderDetailTotalTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // The second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity stops holding these views after unbind.
    target.myOrderdetailBackIc = null;
    target.myOrderdetailCustomer = null;
    target.myOrderImg = null;
    target.orderDetailNum = null;
    target.orderDetailTitle = null;
    target.orderDetailNo = null;
    target.orderDetailDingjin = null;
    target.orderDetailDeposit = null;
    target.orderDetailDispatchfare = null;
    target.orderDetailTotal = null;
    target.orderDetailGetCity = null;
    target.orderDetailBackCity = null;
    target.orderDetailStartTime = null;
    target.orderDetailBackTime = null;
    target.orderDetailTotalTime = null;

    // Removing the listeners before dropping the references means the icons no longer call
    // onViewClicked.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
  }
}
