/*
 * Looks up the ten views of a video row and stores each on the holder, and unbind clears all of
 * them. Each lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type, fails at bind time instead of leaving a null field.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyVideoAdapter.ViewHolder target;

  @UiThread
  public MyVideoAdapter$ViewHolder_ViewBinding(MyVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error message raised when the id is missing or has the
    // wrong type.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNumComment = Utils.findRequiredViewAsType(source, R.id.tv_num_comment, "field 'tvNumComment'", TextView.class);
    target.tvNumZan = Utils.findRequiredViewAsType(source, R.id.tv_num_zan, "field 'tvNumZan'", TextView.class);
    target.tvNumForward = Utils.findRequiredViewAsType(source, R.id.tv_num_forward, "field 'tvNumForward'", TextView.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoAdapter.ViewHolder target = this.target;
    // Clearing happens once: target is set to null before the fields, so a repeat call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.imgPlay = null;
    target.rlVideo = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvNumComment = null;
    target.tvNumZan = null;
    target.tvNumForward = null;
    target.llDel = null;
    target.llMain = null;
  }
}
