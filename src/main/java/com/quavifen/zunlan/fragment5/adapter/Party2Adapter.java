/*
 * Shows invitation cards through BaseQuickAdapter, which owns the list and inflates
 * item_party_invitation for each row. convert loads the thumbnail, sets the overdue badge from
 * expire and makes the card open the item's URL.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMyInvitationList;

import java.util.List;

import open.tbs.WebCoreAction;

public class Party2Adapter extends BaseQuickAdapter<ApiMyInvitationList.DataBean, BaseViewHolder> {
    public Party2Adapter(@Nullable List<ApiMyInvitationList.DataBean> data) {
        super(R.layout.item_party_invitation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiMyInvitationList.DataBean item) {
        String thumbpic = item.getThumbpic();
        int expire = item.getExpire();
        // With onlyScaleDown, images larger than 1024x1024 are cropped down to that size, while
        // smaller images keep their own size.
        Picasso.with(mContext).load(thumbpic).resize(1024, 1024).centerCrop().onlyScaleDown().into((ImageView) holder.getView(R.id.img_pic));
        // setGone(id, true) shows the view, so the overdue badge is shown when expire is 1 and
        // hidden for every other value, as in PartyAdapter.
        holder.setGone(R.id.iv_overdue, expire == 1);
        holder.setOnClickListener(R.id.ll_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from this row's item at click time and handed to WebCoreAction
                // to open.
                new WebCoreAction(mContext, item.getUrl());
            }
        });
    }
}
