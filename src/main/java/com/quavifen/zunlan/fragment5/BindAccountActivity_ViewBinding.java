/*
 * Connects BindAccountActivity's @BindView fields and its @OnClick handler to the layout through
 * ButterKnife. The constructor looks up each id in the source view; Utils fails if a view is
 * missing or has the wrong type. It also attaches debouncing click listeners to the three account
 * rows, and these forward to target.onClick. unbind clears every field and listener, and a second
 * call throws.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private BindAccountActivity target;

  /**
   * The three row views are kept only so unbind can detach their click listeners.
   */
  private View view2131296284;

  private View view2131296286;

  private View view2131296282;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // This form binds against the window's decor view, so the activity's content must already be
    // set, as it is when ButterKnife.bind runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.bindAccountTv = Utils.findRequiredViewAsType(source, R.id.bind_account_tv, "field 'bindAccountTv'", TextView.class);
    target.accountSinaTv = Utils.findRequiredViewAsType(source, R.id.account_sina_tv, "field 'accountSinaTv'", TextView.class);
    // Lookup and cast are split so the raw view can be kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.account_sina_rl, "field 'accountSinaRl' and method 'onClick'");
    target.accountSinaRl = Utils.castView(view, R.id.account_sina_rl, "field 'accountSinaRl'", RelativeLayout.class);
    view2131296284 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountWechatTv = Utils.findRequiredViewAsType(source, R.id.account_wechat_tv, "field 'accountWechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_wechat_rl, "field 'accountWechatRl' and method 'onClick'");
    target.accountWechatRl = Utils.castView(view, R.id.account_wechat_rl, "field 'accountWechatRl'", RelativeLayout.class);
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountQqTv = Utils.findRequiredViewAsType(source, R.id.account_qq_tv, "field 'accountQqTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_qq_rl, "field 'accountQqRl' and method 'onClick'");
    target.accountQqRl = Utils.castView(view, R.id.account_qq_rl, "field 'accountQqRl'", RelativeLayout.class);
    view2131296282 = view;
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
    BindAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.bindAccountTv = null;
    target.accountSinaTv = null;
    target.accountSinaRl = null;
    target.accountWechatTv = null;
    target.accountWechatRl = null;
    target.accountQqTv = null;
    target.accountQqRl = null;

    // Detaching the listeners drops their references to the activity along with the views.
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
  }
}
