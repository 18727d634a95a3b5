/*
 * Fills a ClubAdapter.ViewHolder's five view fields from a row view. It throws if an id is missing
 * or a view has the wrong type. unbind clears those fields and may be called only once.
 */
package com.quavifen.zunlan.fragment1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class ClubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClubAdapter.ViewHolder target;

  @UiThread
  public ClubAdapter$ViewHolder_ViewBinding(ClubAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvCityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityname'", TextView.class);
    // The view under ll_main must be a CardView here, not a LinearLayout as in the hot-car row.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.tvName = null;
    target.tvData = null;
    target.tvCityname = null;
    target.llMain = null;
  }
}
