/*
 * Lists circle video posts and lets the user open, play or delete each one. getView fills a
 * recycled row from the post at its position and wires three taps: the row opens the detail screen
 * with the post id, the cover plays the video, and the delete area goes through initDel. initDel
 * asks for confirmation and calls the delete API. On a zero error code it removes the post from
 * the list it was given and refreshes, so the caller's list changes in place.
 */
package com.quavifen.zunlan.fragment3.adapter;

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
import com.quavifen.zunlan.add.VideoPlayAction;
import com.quavifen.zunlan.fragment3.CircleDetailActivity;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCircleVideolist;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetCircleDao;

public class MyVideoAdapter extends BaseAdapter {

    /**
     * Kept by reference, so removals made here are seen by whoever passed the list in.
     */
    List<ApiCircleVideolist.DataBean> mList = null;
    Context mContext;

    public MyVideoAdapter(Context context, List<ApiCircleVideolist.DataBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getView never reads from it.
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

    MyPhotoGridAdapter mAdapter;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_myvideo, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Final so the three click handlers capture this row's post. Listeners are set again on
        // every bind, which replaces those of the post the recycled row showed before.
        final ApiCircleVideolist.DataBean mData = mList.get(position);
        viewHolder.tvTitle.setText(mData.getContent());
        viewHolder.tvDate.setText(mData.getAddtime());
        // Joining with an empty string turns each count into text for setText.
        viewHolder.tvNumComment.setText("" + mData.getComment());
        viewHolder.tvNumZan.setText("" + mData.getZannum());
        viewHolder.tvNumForward.setText("" + mData.getForward());
        // Only the first thumbnail is used, so every post needs at least one. It is cropped to
        // fill 160 by 280 and never enlarged.
        Picasso.with(mContext).load(mData.getThumbpic().get(0)).resize(160,280)
                .centerCrop()
                .onlyScaleDown().into(viewHolder.imgPic);
        viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", mData.getId());
                mIntent.putExtras(bundle);
                mContext.startActivity(mIntent);
            }
        });
        viewHolder.rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the constructor is called, and the instance is not kept.
                new VideoPlayAction(mContext,mData.getVideo());
            }
        });
        //删除
        viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own item is passed, so an earlier removal cannot shift it.
                initDel(mData.getId(), mData);
            }
        });
        return view;
    }

    /**
     * did is the server id sent with the request, and item is the list element removed once the
     * server reports success.
     */
    private void initDel(int did, final ApiCircleVideolist.DataBean item) {
        new MaterialDialog.Builder(mContext)
                .title("删除确认")
                .content("你确定要删除么？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The request is sent only from the positive button; the negative button
                        // just closes the dialog.
                        new GetCircleDao(mContext).ApiCircleDel(new GetCircleDao.OkGoFinishListener() {
                            @Override
                            public void onSuccess(String body, Object object) {
                                PubResult result = (PubResult) object;
                                // Error code 0 means success. Any other code leaves the list
                                // unchanged and shows the server's message as an error toast.
                                if (result.getErrcode() == 0) {
                                    // The item itself is removed, wherever an earlier removal
                                    // moved it.
                                    mList.remove(item);
                                    // Must come after the removal so the list rebuilds its rows
                                    // from the shorter data.
                                    notifyDataSetChanged();
                                    Toasty.success(mContext, result.getMessage()).show();
                                } else {
                                    Toasty.error(mContext, result.getMessage()).show();
                                }
                            }
                        }, did);
                    }
                })
                .negativeText("取消")
                .show();
    }

    static class ViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        @BindView(R.id.img_pic)
        ImageView imgPic;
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
        @BindView(R.id.img_play)
        ImageView imgPlay;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
