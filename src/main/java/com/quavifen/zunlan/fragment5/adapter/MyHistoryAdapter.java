/*
 * Supplies a ListView with a user's circle history. Each row shows one ApiCircleHistory.DataBean's
 * content, date, comment, like and forward counts, and its first thumbnail. getView reuses rows
 * through a ViewHolder stored in the view's tag and bound by ButterKnife, rewrites every field on
 * each call, and attaches click listeners. Those listeners open the detail screen, open the video
 * player, or start a deletion. initDel asks for confirmation and calls the delete API; when
 * errcode is 0 it removes the entry from the list and refreshes the ListView. The constructor
 * keeps a reference to the caller's list rather than a copy, so these removals also change the
 * caller's list.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.add.VideoViewFullActivity;
import com.quavifen.zunlan.fragment3.CircleDetailActivity;
import com.quavifen.zunlan.fragment3.adapter.MyPhotoGridAdapter;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCircleHistory;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetCircleDao;

public class MyHistoryAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Backing data for the rows; a null list is allowed and makes getCount report zero rows.
     */
    List<ApiCircleHistory.DataBean> mList = null;

    public MyHistoryAdapter(Context mContext, List<ApiCircleHistory.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // resolved against the ListView. The new ViewHolder goes into the tag so that a
            // recycled view can get it back in the else branch.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_myvideo, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // position must be a valid index in mList. The final local lets the click listeners below
        // capture this row's entry.
        final ApiCircleHistory.DataBean mData = mList.get(position);
        holder.tvTitle.setText(mData.getContent());
        holder.tvDate.setText(mData.getAddtime());
        holder.tvNumComment.setText(mData.getComment() + "");
        holder.tvNumZan.setText(mData.getZannum() + "");
        holder.tvNumForward.setText(mData.getForward() + "");
        // Assumes the thumbnail list has at least one element, because get(0) throws on an empty
        // list. Picasso resizes the image to 160x280 and center-crops it, but onlyScaleDown leaves
        // images smaller than that at their own size.
        Picasso.with(mContext).load(mData.getThumbpic().get(0)).resize(160, 280).centerCrop().onlyScaleDown().into(holder.imgPic);
        // Types 0 and 2 hide the play icon. Any other type is treated as a video. A recycled row
        // may hold a video's listener, so the image area is cleared before only a video row sets one.
        holder.rlVideo.setOnClickListener(null);
        holder.rlVideo.setClickable(false);
        if (mData.getTypeid() == 0) {
            holder.imgPlay.setVisibility(View.GONE);
        } else {
            if (mData.getTypeid() == 2) {
                holder.imgPlay.setVisibility(View.GONE);
            } else {//视频的
                holder.imgPlay.setVisibility(View.VISIBLE);
                holder.rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, VideoViewFullActivity.class);
                        intent.putExtra("path", mData.getVideo());
                        mContext.startActivity(intent);
                    }
                });
            }
        }

        // This listener is replaced on every bind, so a recycled row always opens the entry it
        // currently shows. The entry id is passed to the detail screen in a Bundle under the "id"
        // key.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", mData.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Passes both the server id and the adapter position; initDel uses the position to remove
        // the entry from mList.
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDel(mData.getId(), position);

            }
        });
        return view;
    }

    /**
     * Nothing is removed until the user confirms and the server replies; the negative button only
     * closes the dialog. The result object that GetCircleDao returns to the callback is cast to
     * PubResult.
     */
    private void initDel(final int id, final int position) {
        new MaterialDialog.Builder(mContext)
                .title("删除确认")
                .content("你确定要删除么？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        new GetCircleDao(mContext).ApiCircleDel(new GetCircleDao.OkGoFinishListener() {
                            @Override
                            public void onSuccess(String flag, Object object) {
                                final PubResult mBean = (PubResult) object;
                                // An errcode of 0 means success: the entry at position is removed,
                                // and notifyDataSetChanged makes the ListView read getCount again
                                // and rebind the visible rows. Any other code leaves the list
                                // unchanged and shows the server's message in an error toast.
                                if (mBean.getErrcode() == 0) {
                                    mList.remove(position);
                                    MyHistoryAdapter.this.notifyDataSetChanged();
                                    Toasty.success(mContext, mBean.getMessage()).show();
                                } else {
                                    Toasty.error(mContext, mBean.getMessage()).show();
                                }
                            }
                        }, id);
                    }
                }).show();
    }

    static class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_num_comment)
        TextView tvNumComment;
        @BindView(R.id.tv_num_zan)
        TextView tvNumZan;
        @BindView(R.id.tv_num_forward)
        TextView tvNumForward;
        @BindView(R.id.ll_del)
        LinearLayout llDel;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    MyPhotoGridAdapter mAdapter;
}
