/*
 * Looks up MyfansActivity's three title-bar views by id and assigns them to its fields, then nulls
 * those fields on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one searches whatever view it is given.
 */
package com.quavifen.zunlan.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyfansActivity_ViewBinding implements Unbinder {
  private MyfansActivity target;

  @UiThread
  public MyfansActivity_ViewBinding(MyfansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyfansActivity_ViewBinding(MyfansActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found is not of the stated class, naming the field in
    // the message.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfansActivity target = this.target;
    // Once cleared, target is null, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
  }
}
