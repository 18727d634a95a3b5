/*
 * ButterKnife-style binding for the car-logo dialog's view holder. The constructor looks up the
 * list and its container in the inflated dialog view and stores them on the holder. unbind clears
 * both fields and the stored target.
 */
package com.quavifen.zunlan.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class CertificationCaruserActivity$ViewHolder_ViewBinding implements Unbinder {
  private CertificationCaruserActivity.ViewHolder target;

  @UiThread
  public CertificationCaruserActivity$ViewHolder_ViewBinding(CertificationCaruserActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationCaruserActivity.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMain = null;
    target.dialog = null;
  }
}
