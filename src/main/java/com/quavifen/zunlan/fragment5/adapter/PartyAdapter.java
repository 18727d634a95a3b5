/*
 * Shows invitation cards in a RecyclerView, drawing each row's thumbnail and overdue badge from
 * its list entry. A tap opens the entry's URL through WebCoreAction. setData swaps in a new list
 * and redraws every row.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMyInvitationList;

import java.util.List;

import open.tbs.WebCoreAction;

public class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.ViewHolder> {

    Context mContext;
    /**
     * May be null. getItemCount then reports 0, so nothing is bound until a list is supplied.
     */
    List<ApiMyInvitationList.DataBean> mList = null;

    public PartyAdapter(Context mContext, List<ApiMyInvitationList.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_invitation, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String thumbpic = mList.get(position).getThumbpic();
        final int expire = mList.get(position).getExpire();
        try {
            // The bitmap is cropped to fill 400x300 and is never enlarged. Exceptions thrown while
            // the load is being set up are caught and logged, so one bad entry does not break
            // binding.
            Picasso.with(mContext).load(thumbpic).centerCrop().resize(400,300).onlyScaleDown().into(holder.imgPic);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        // expire == 1 shows the badge, as in Party2Adapter.
        if (expire == 1) {
            holder.ivOverdue.setVisibility(View.VISIBLE);
        } else {
            holder.ivOverdue.setVisibility(View.GONE);
        }
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is looked up by the position captured at bind time. It reads whatever
                // list mList refers to at click time, so after setData the index points into the
                // new list.
                String url =  mList.get(position).getUrl();
                new WebCoreAction(mContext,url);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Stores the given list reference itself and redraws every row.
     */
    public void setData(List<ApiMyInvitationList.DataBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills these fields through PartyAdapter$ViewHolder_ViewBinding when the holder
     * is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.iv_overdue)
        ImageView ivOverdue;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
