/*
 * Connects the views of an OrderDetailsActivity layout to the activity's fields and sends clicks
 * on sixteen of them to the activity's single onClick(View) method. The constructor looks up each
 * id under a root view and casts it to the field's widget type. For each clickable view it also
 * keeps the raw View in a private field and attaches a debouncing listener. unbind() reverses
 * this: it clears the activity's fields, removes every stored listener and drops the stored views.
 * It may be called only once per instance.
 */
package com.quavifen.zunlan.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null while bound, and unbind() sets it to null so that a
   * second unbind() call is detected and rejected.
   */
  private OrderDetailsActivity target;

  /**
   * Each of these sixteen fields holds a view that got a click listener in the constructor. They
   * are kept here because unbind() nulls the activity's own fields before it removes the
   * listeners, so it can no longer reach the views through the activity.
   */
  private View orderRentStartView;
  private View orderRentReturncarView;
  private View orderRentCityView;
  private View orderReturnCityView;
  private View orderHomeDeliveryView;
  private View orderPickCarView;
  private View orderAddressLlView;
  private View orderdetailBackIcView;
  private View orderDetailCustomerServiceView;
  private View orderSubscriberLlView;
  private View orderSubscriberLl1View;
  private View orderXieyiLlView;
  private View orderInsuranceLlView;
  private View orderFullPayLlView;
  private View orderDepositLlView;
  private View orderDetailCommiteView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches the whole window's decor view for every id, so this constructor must run after the
    // activity's content view is set. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. It lets the untyped View be cast into the
    // activity field and also stored in the private field for unbind().
    View view;
    // Views bound through findRequiredViewAsType get no listener here. Touching them never reaches
    // the activity's onClick.
    target.orderCarIcon = Utils.findRequiredViewAsType(source, R.id.order_car_icon, "field 'orderCarIcon'", ImageView.class);
    target.orderCarName = Utils.findRequiredViewAsType(source, R.id.order_car_name, "field 'orderCarName'", TextView.class);
    target.orderCarRental = Utils.findRequiredViewAsType(source, R.id.order_car_rental, "field 'orderCarRental'", TextView.class);
    target.orderCashDeposit = Utils.findRequiredViewAsType(source, R.id.order_cash_deposit, "field 'orderCashDeposit'", TextView.class);
    target.ordenDeposit = Utils.findRequiredViewAsType(source, R.id.orden_deposit, "field 'ordenDeposit'", TextView.class);
    target.orderSubscriberName = Utils.findRequiredViewAsType(source, R.id.order_subscriber_name, "field 'orderSubscriberName'", TextView.class);
    target.orderSubscriberPhone = Utils.findRequiredViewAsType(source, R.id.order_subscriber_phone, "field 'orderSubscriberPhone'", TextView.class);
    // A clickable view is found untyped first and cast separately, because the same View object
    // must also go into orderRentStartView and receive the listener. The description names both
    // the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.order_rent_start, "field 'orderRentStart' and method 'onClick'");
    target.orderRentStart = Utils.castView(view, R.id.order_rent_start, "field 'orderRentStart'", TextView.class);
    orderRentStartView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // re-enabled clicks after the previous one. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All sixteen listeners forward the clicked view unchanged, so the activity tells them
        // apart by view id in its one onClick method.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rent_returncar, "field 'orderRentReturncar' and method 'onClick'");
    target.orderRentReturncar = Utils.castView(view, R.id.order_rent_returncar, "field 'orderRentReturncar'", TextView.class);
    orderRentReturncarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rent_city, "field 'orderRentCity' and method 'onClick'");
    target.orderRentCity = Utils.castView(view, R.id.order_rent_city, "field 'orderRentCity'", TextView.class);
    orderRentCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_return_city, "field 'orderReturnCity' and method 'onClick'");
    target.orderReturnCity = Utils.castView(view, R.id.order_return_city, "field 'orderReturnCity'", TextView.class);
    orderReturnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound for display only, with no listener, between the two clickable city views and the
    // delivery view.
    target.orderTotalTime = Utils.findRequiredViewAsType(source, R.id.order_total_time, "field 'orderTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_home_delivery, "field 'orderHomeDelivery' and method 'onClick'");
    target.orderHomeDelivery = Utils.castView(view, R.id.order_home_delivery, "field 'orderHomeDelivery'", TextView.class);
    orderHomeDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pick_car, "field 'orderPickCar' and method 'onClick'");
    target.orderPickCar = Utils.castView(view, R.id.order_pick_car, "field 'orderPickCar'", TextView.class);
    orderPickCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.orderSendacarAddress = Utils.findRequiredViewAsType(source, R.id.order_sendacar_address, "field 'orderSendacarAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_address_ll, "field 'orderAddressLl' and method 'onClick'");
    // The whole LinearLayout row is clickable, so a tap anywhere inside it reaches onClick with
    // the row's id, not a child's id.
    target.orderAddressLl = Utils.castView(view, R.id.order_address_ll, "field 'orderAddressLl'", LinearLayout.class);
    orderAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here to orderTatleCrash the views are bound without listeners. Checking
    // orderInsuranceCb toggles the box through the widget itself and is not reported to onClick.
    target.orderFare = Utils.findRequiredViewAsType(source, R.id.order_fare, "field 'orderFare'", TextView.class);
    target.orderFareLl = Utils.findRequiredViewAsType(source, R.id.order_fare_ll, "field 'orderFareLl'", LinearLayout.class);
    target.orderInsuranceCb = Utils.findRequiredViewAsType(source, R.id.order_insurance_cb, "field 'orderInsuranceCb'", CheckBox.class);
    target.orderTatleCrash = Utils.findRequiredViewAsType(source, R.id.order_tatle_crash, "field 'orderTatleCrash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderdetail_back_ic, "field 'orderdetailBackIc' and method 'onClick'");
    // The only clickable ImageView apart from orderDetailCustomerService. Both are cast to
    // ImageView, so the layout must declare ImageView or a subclass at these ids.
    target.orderdetailBackIc = Utils.castView(view, R.id.orderdetail_back_ic, "field 'orderdetailBackIc'", ImageView.class);
    orderdetailBackIcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These checkboxes and radio buttons get no listener here. Their checked state changes by
    // normal widget behaviour, and onClick sees only the clickable rows bound below.
    target.orderSubscriberCb = Utils.findRequiredViewAsType(source, R.id.order_subscriber_cb, "field 'orderSubscriberCb'", CheckBox.class);
    target.orderSubscriberCb2 = Utils.findRequiredViewAsType(source, R.id.order_subscriber_cb2, "field 'orderSubscriberCb2'", CheckBox.class);
    target.orderXieyiCb = Utils.findRequiredViewAsType(source, R.id.order_xieyi_cb, "field 'orderXieyiCb'", CheckBox.class);
    target.orderFullPay = Utils.findRequiredViewAsType(source, R.id.order_full_pay, "field 'orderFullPay'", RadioButton.class);
    target.orderDepositRb = Utils.findRequiredViewAsType(source, R.id.order_deposit_rb, "field 'orderDepositRb'", RadioButton.class);
    target.orderFullPayTv = Utils.findRequiredViewAsType(source, R.id.order_full_pay_tv, "field 'orderFullPayTv'", TextView.class);
    target.orderDepositTv = Utils.findRequiredViewAsType(source, R.id.order_deposit_tv, "field 'orderDepositTv'", TextView.class);
    target.orderXieyiTv = Utils.findRequiredViewAsType(source, R.id.order_xieyi_tv, "field 'orderXieyiTv'", TextView.class);
    target.orderInsuranceTv = Utils.findRequiredViewAsType(source, R.id.order_insurance_tv, "field 'orderInsuranceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_customer_service, "field 'orderDetailCustomerService' and method 'onClick'");
    target.orderDetailCustomerService = Utils.castView(view, R.id.order_detail_customer_service, "field 'orderDetailCustomerService'", ImageView.class);
    orderDetailCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSelfDriving = Utils.findRequiredViewAsType(source, R.id.tv_self_driving, "field 'tvSelfDriving'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_subscriber_ll, "field 'orderSubscriberLl' and method 'onClick'");
    target.orderSubscriberLl = Utils.castView(view, R.id.order_subscriber_ll, "field 'orderSubscriberLl'", LinearLayout.class);
    orderSubscriberLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The second subscriber row has its own id and stored view. It needs its own listener and its
    // own cleanup in unbind(), just like the first row.
    view = Utils.findRequiredView(source, R.id.order_subscriber_ll1, "field 'orderSubscriberLl1' and method 'onClick'");
    target.orderSubscriberLl1 = Utils.castView(view, R.id.order_subscriber_ll1, "field 'orderSubscriberLl1'", LinearLayout.class);
    orderSubscriberLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound without a listener. Only the activity's own code reads or changes this checkbox.
    target.cbJifendikou = Utils.findRequiredViewAsType(source, R.id.cb_jifendikou, "field 'cbJifendikou'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.order_xieyi_ll, "field 'orderXieyiLl' and method 'onClick'");
    target.orderXieyiLl = Utils.castView(view, R.id.order_xieyi_ll, "field 'orderXieyiLl'", LinearLayout.class);
    orderXieyiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_insurance_ll, "field 'orderInsuranceLl' and method 'onClick'");
    target.orderInsuranceLl = Utils.castView(view, R.id.order_insurance_ll, "field 'orderInsuranceLl'", LinearLayout.class);
    orderInsuranceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_full_pay_ll, "field 'orderFullPayLl' and method 'onClick'");
    target.orderFullPayLl = Utils.castView(view, R.id.order_full_pay_ll, "field 'orderFullPayLl'", LinearLayout.class);
    orderFullPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_deposit_ll, "field 'orderDepositLl' and method 'onClick'");
    target.orderDepositLl = Utils.castView(view, R.id.order_deposit_ll, "field 'orderDepositLl'", LinearLayout.class);
    orderDepositLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last clickable view. It follows the same find, cast, store and listen sequence as the other
    // fifteen.
    view = Utils.findRequiredView(source, R.id.order_detail_commite, "field 'orderDetailCommite' and method 'onClick'");
    target.orderDetailCommite = Utils.castView(view, R.id.order_detail_commite, "field 'orderDetailCommite'", TextView.class);
    orderDetailCommiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds target already null and throws. Callers must unbind each instance
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // After these assignments any activity code that reads a bound field gets null. Nothing may
    // touch these views after unbind().
    target.orderCarIcon = null;
    target.orderCarName = null;
    target.orderCarRental = null;
    target.orderCashDeposit = null;
    target.ordenDeposit = null;
    target.orderSubscriberName = null;
    target.orderSubscriberPhone = null;
    target.orderRentStart = null;
    target.orderRentReturncar = null;
    target.orderRentCity = null;
    target.orderReturnCity = null;
    target.orderTotalTime = null;
    target.orderHomeDelivery = null;
    target.orderPickCar = null;
    target.orderSendacarAddress = null;
    target.orderAddressLl = null;
    target.orderFare = null;
    target.orderFareLl = null;
    target.orderInsuranceCb = null;
    target.orderTatleCrash = null;
    target.orderdetailBackIc = null;
    target.orderSubscriberCb = null;
    target.orderSubscriberCb2 = null;
    target.orderXieyiCb = null;
    target.orderFullPay = null;
    target.orderDepositRb = null;
    target.orderFullPayTv = null;
    target.orderDepositTv = null;
    target.orderXieyiTv = null;
    target.orderInsuranceTv = null;
    target.orderDetailCustomerService = null;
    target.tvSelfDriving = null;
    target.tvBusiness = null;
    target.orderSubscriberLl = null;
    target.orderSubscriberLl1 = null;
    target.cbJifendikou = null;
    target.orderXieyiLl = null;
    target.orderInsuranceLl = null;
    target.orderFullPayLl = null;
    target.orderDepositLl = null;
    target.orderDetailCommite = null;

    // Each anonymous listener captures the final target activity. Removing the listeners stops a
    // view that outlives this binding from holding on to the activity through them.
    orderRentStartView.setOnClickListener(null);
    orderRentStartView = null;
    orderRentReturncarView.setOnClickListener(null);
    orderRentReturncarView = null;
    orderRentCityView.setOnClickListener(null);
    orderRentCityView = null;
    orderReturnCityView.setOnClickListener(null);
    orderReturnCityView = null;
    orderHomeDeliveryView.setOnClickListener(null);
    orderHomeDeliveryView = null;
    orderPickCarView.setOnClickListener(null);
    orderPickCarView = null;
    orderAddressLlView.setOnClickListener(null);
    orderAddressLlView = null;
    orderdetailBackIcView.setOnClickListener(null);
    orderdetailBackIcView = null;
    orderDetailCustomerServiceView.setOnClickListener(null);
    orderDetailCustomerServiceView = null;
    orderSubscriberLlView.setOnClickListener(null);
    orderSubscriberLlView = null;
    orderSubscriberLl1View.setOnClickListener(null);
    orderSubscriberLl1View = null;
    orderXieyiLlView.setOnClickListener(null);
    orderXieyiLlView = null;
    orderInsuranceLlView.setOnClickListener(null);
    orderInsuranceLlView = null;
    orderFullPayLlView.setOnClickListener(null);
    orderFullPayLlView = null;
    orderDepositLlView.setOnClickListener(null);
    orderDepositLlView = null;
    orderDetailCommiteView.setOnClickListener(null);
    // Only the sixteen clickable views were stored, so only they need their listeners removed. The
    // listener-free views were released above through the target fields.
    orderDetailCommiteView = null;
  }
}
