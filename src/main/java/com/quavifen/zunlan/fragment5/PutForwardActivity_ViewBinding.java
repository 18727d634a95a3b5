/*
 * Binds the views of PutForwardActivity from its layout into the activity's fields and wires two
 * clickable views to its onViewClicked handler. The one-argument constructor searches the window's
 * decor view. The two-argument constructor does every lookup, and each lookup throws if the id is
 * absent or the view has the wrong type. The two views that carry listeners are kept in fields so
 * that unbind can detach their listeners and clear every field, and unbind may run only once.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  private View view2131297290;
  private View view2131296757;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tv_click is both a field and a click source, so it is found once as a plain View, then cast
    // for the field, kept for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNum = null;
    target.etName = null;
    target.tvClick = null;
    target.tvGold = null;

    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
