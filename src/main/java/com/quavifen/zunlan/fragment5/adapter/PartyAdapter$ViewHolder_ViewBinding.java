/*
 * Binds and releases the three views of one PartyAdapter.ViewHolder for ButterKnife. The
 * constructor finds each view by id and type in the row view, and unbind nulls them once.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class PartyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyAdapter.ViewHolder target;

  @UiThread
  public PartyAdapter$ViewHolder_ViewBinding(PartyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is of another type, so item_party_invitation must
    // contain all three ids.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.ivOverdue = Utils.findRequiredViewAsType(source, R.id.iv_overdue, "field 'ivOverdue'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyAdapter.ViewHolder target = this.target;
    // Repeated unbind calls throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.ivOverdue = null;
    target.llMain = null;
  }
}
