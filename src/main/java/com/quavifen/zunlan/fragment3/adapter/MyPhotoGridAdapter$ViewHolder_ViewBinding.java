/*
 * Binds and clears the two views of a photo grid row holder: the constructor looks up the image
 * and the row layout in the given row view and stores them on the holder, and unbind sets them
 * back to null.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyPhotoGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPhotoGridAdapter.ViewHolder target;

  @UiThread
  public MyPhotoGridAdapter$ViewHolder_ViewBinding(MyPhotoGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotoGridAdapter.ViewHolder target = this.target;
    // Clearing happens once: target is set to null first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMain = null;
    target.llMain = null;
  }
}
