/*
 * Wires ForgetActvity's annotated fields and its click handler to views in its layout. The
 * constructor looks up each id in the source view and assigns the typed view to the matching
 * field. It also attaches debouncing listeners on tv_code and btn_click that forward to
 * ForgetActvity.onClick. unbind reverses all of it.
 */
package com.quavifen.zunlan.user;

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

public class ForgetActvity_ViewBinding implements Unbinder {
  private ForgetActvity target;

  private View tvCodeView;

  private View btnClickView;

  @UiThread
  public ForgetActvity_ViewBinding(ForgetActvity target) {
    // With only the activity given, lookups search its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActvity_ViewBinding(final ForgetActvity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // Fetched untyped first so the same view can be cast into the field and also kept in
    // tvCodeView, where unbind removes its listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onClick'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActvity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references from the activity to its views and
    // from the views back to the activity.
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.edtUser = null;
    target.edtCode = null;
    target.tvCode = null;
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.btnClick = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
