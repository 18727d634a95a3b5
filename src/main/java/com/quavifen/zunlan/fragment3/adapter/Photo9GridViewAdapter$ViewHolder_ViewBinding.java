/*
 * Finds the picture view and the delete icon of a grid cell and stores them on its holder. Unbind
 * clears both, and a second unbind throws.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class Photo9GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Photo9GridViewAdapter.ViewHolder target;

  @UiThread
  public Photo9GridViewAdapter$ViewHolder_ViewBinding(Photo9GridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails here at bind time instead of leaving a null field.
    target.itemGridaImage = Utils.findRequiredViewAsType(source, R.id.item_grida_image, "field 'itemGridaImage'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo9GridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGridaImage = null;
    target.imgDel = null;
  }
}
