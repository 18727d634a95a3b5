/*
 * Wires LoginActivity's views to its fields and sends clicks on seven of them to the activity's
 * single onClick method. For each clickable view the constructor finds it by id, casts it into the
 * matching field, keeps the raw view privately and attaches a DebouncingOnClickListener. The two
 * text inputs are only assigned. unbind undoes both parts, nulling the activity's fields and
 * removing each kept listener; it throws if called a second time.
 */
package com.quavifen.zunlan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These kept views exist so unbind can remove the listeners even after the activity's own fields
   * have been nulled.
   */
  private View llLeftClickedView;

  private View loginBtnClickedView;

  private View loginForgetTvClickedView;

  private View loginRegisterTvClickedView;

  private View logingXinlangClickedView;

  private View loginQqClickedView;

  private View loginWeixinClickedView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The per-view pattern is find by id, cast into the target field, remember the view, then
    // attach the listener; the same four steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickedView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once. onClick must tell the seven views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The inputs get no listener, so no view is kept for them and unbind only nulls the fields.
    target.usernameEdt = Utils.findRequiredViewAsType(source, R.id.username_edt, "field 'usernameEdt'", EditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_tv, "field 'loginForgetTv' and method 'onClick'");
    target.loginForgetTv = Utils.castView(view, R.id.login_forget_tv, "field 'loginForgetTv'", TextView.class);
    loginForgetTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "field 'loginRegisterTv' and method 'onClick'");
    target.loginRegisterTv = Utils.castView(view, R.id.login_register_tv, "field 'loginRegisterTv'", TextView.class);
    loginRegisterTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loging_xinlang, "field 'logingXinlang' and method 'onClick'");
    target.logingXinlang = Utils.castView(view, R.id.loging_xinlang, "field 'logingXinlang'", ImageView.class);
    logingXinlangClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onClick'");
    target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", ImageView.class);
    loginQqClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onClick'");
    target.loginWeixin = Utils.castView(view, R.id.login_weixin, "field 'loginWeixin'", ImageView.class);
    loginWeixinClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.usernameEdt = null;
    target.passwordEdt = null;
    target.loginBtn = null;
    target.loginForgetTv = null;
    target.loginRegisterTv = null;
    target.logingXinlang = null;
    target.loginQq = null;
    target.loginWeixin = null;

    // Listeners are removed through the kept views, because the target's fields were nulled just
    // above; each kept view is then dropped as well.
    llLeftClickedView.setOnClickListener(null);
    llLeftClickedView = null;
    loginBtnClickedView.setOnClickListener(null);
    loginBtnClickedView = null;
    loginForgetTvClickedView.setOnClickListener(null);
    loginForgetTvClickedView = null;
    loginRegisterTvClickedView.setOnClickListener(null);
    loginRegisterTvClickedView = null;
    logingXinlangClickedView.setOnClickListener(null);
    logingXinlangClickedView = null;
    loginQqClickedView.setOnClickListener(null);
    loginQqClickedView = null;
    loginWeixinClickedView.setOnClickListener(null);
    loginWeixinClickedView = null;
  }
}
