/*
 * Connects AddAddressActivity's annotated fields to views inside a root view and sends clicks on
 * three of them to the activity's onClick; unbind reverses all of this. The constructor looks up
 * each id and casts the view to its field's type. The three clickable views are also kept in
 * private fields so unbind can remove their listeners. unbind works only once; a second call
 * throws.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;
import com.suke.widget.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private AddAddressActivity target;

  /**
   * view2131296757, view2131296314 and view2131297123 keep the three views that received
   * listeners, so unbind can detach them.
   */
  private View view2131296757;

  private View view2131296314;

  private View view2131297123;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding, as
    // onCreate does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296757 = view;
    // All three listeners call the same onClick, which tells the views apart by id. The debouncing
    // listener ignores a click that arrives while a previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.addressAddAddress = Utils.findRequiredViewAsType(source, R.id.address_add_address, "field 'addressAddAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_add_ll, "field 'addressAddLl' and method 'onClick'");
    target.addressAddLl = Utils.castView(view, R.id.address_add_ll, "field 'addressAddLl'", LinearLayout.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
    target.swbDefualt = Utils.findRequiredViewAsType(source, R.id.swb_defualt, "field 'swbDefualt'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.save_address, "field 'saveAddress' and method 'onClick'");
    target.saveAddress = Utils.castView(view, R.id.save_address, "field 'saveAddress'", Button.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.edtName = null;
    target.edtPhone = null;
    target.addressAddAddress = null;
    target.addressAddLl = null;
    target.edtAddressDetail = null;
    target.swbDefualt = null;
    target.saveAddress = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
  }
}
