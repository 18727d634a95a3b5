/*
 * Connects a MyHistoryAdapter.ViewHolder to the child views of one inflated row, and later
 * disconnects it. The constructor finds ten views by resource id inside the source view and stores
 * each one, cast to its widget type, in the holder's matching field. unbind() then sets those same
 * fields to null. The constructor must run before unbind, and unbind can succeed only once for
 * each binding.
 */
package com.quavifen.zunlan.fragment5.adapter;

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

public class MyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHistoryAdapter.ViewHolder target;

  @UiThread
  public MyHistoryAdapter$ViewHolder_ViewBinding(MyHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field when the id is not
    // found in the source view, so a layout that lacks any of these ids cannot be bound at all.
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
    MyHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a second call to unbind() fails the check
    // above instead of running again.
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
