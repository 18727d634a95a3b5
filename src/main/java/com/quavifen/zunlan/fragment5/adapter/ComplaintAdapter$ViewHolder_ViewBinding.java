/*
 * Binds the ten views of a complaint row to the fields of a ComplaintAdapter.ViewHolder with
 * ButterKnife. Each view is found by id in the row and cast to its declared type, so a missing
 * view or a wrong type throws during construction. unbind clears the same fields once and throws
 * if called again.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class ComplaintAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards is how a second unbind is detected.
   */
  private ComplaintAdapter.ViewHolder target;

  @UiThread
  public ComplaintAdapter$ViewHolder_ViewBinding(ComplaintAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string goes into the exception message when the id is missing, naming the
    // field that failed to bind.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.imgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'imgYes'", ImageView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintAdapter.ViewHolder target = this.target;
    // Stops a second unbind from running again over a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvCarName = null;
    target.tvContent = null;
    target.tvReply = null;
    target.imgYes = null;
    target.tvYes = null;
    target.llYes = null;
    target.imgNo = null;
    target.tvNo = null;
    target.llNo = null;
  }
}
