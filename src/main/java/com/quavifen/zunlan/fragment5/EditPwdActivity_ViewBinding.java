/*
 * Connects EditPwdActivity's title bar, the three password inputs and the submit button to the
 * views found by id in the source view. The button also gets a debouncing click listener that
 * forwards to target.onClick, so rapid repeated taps give one call and fewer duplicate password
 * requests. unbind clears the fields, detaches that listener and throws if it was already called.
 * The button view is kept in its own field for that detach step.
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

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View view2131296346;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // The decor view is used as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.oldPwdEdt = Utils.findRequiredViewAsType(source, R.id.old_pwd_edt, "field 'oldPwdEdt'", EditText.class);
    target.newPwdEdt = Utils.findRequiredViewAsType(source, R.id.new_pwd_edt, "field 'newPwdEdt'", EditText.class);
    target.surePwdEdt = Utils.findRequiredViewAsType(source, R.id.sure_pwd_edt, "field 'surePwdEdt'", EditText.class);
    // Lookup and cast are split so the raw view stays available for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onClick'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", Button.class);
    view2131296346 = view;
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
    EditPwdActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.oldPwdEdt = null;
    target.newPwdEdt = null;
    target.surePwdEdt = null;
    target.btnClick = null;

    // Detaching the listener drops its reference to the activity.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
