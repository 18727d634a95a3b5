/*
 * Binds circle video posts into the same row layout as the list adapter, but through
 * BaseQuickAdapter, which calls convert once per row with that row's item. It fills the texts and
 * the cover, opens the detail screen on a row tap and plays the video on a cover tap. It wires no
 * delete action and only hides the delete area when type is 0.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.add.VideoPlayAction;
import com.quavifen.zunlan.fragment3.CircleDetailActivity;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCircleVideolist;

import java.util.List;

public class MyVideoAdapter2 extends BaseQuickAdapter<ApiCircleVideolist.DataBean, BaseViewHolder> {

    int type;  //1显示删除按钮

    public MyVideoAdapter2(@Nullable List<ApiCircleVideolist.DataBean> data, int type) {
        super(R.layout.item_myvideo, data);
        this.type = type;
    }

    /**
     * With no type given, the delete area stays visible, the same as with type 1.
     */
    public MyVideoAdapter2(@Nullable List<ApiCircleVideolist.DataBean> data) {
        super(R.layout.item_myvideo, data);
        this.type =1;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiCircleVideolist.DataBean item) {
        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_date, item.getAddtime());
        // Joining with an empty string turns each count into text for setText.
        helper.setText(R.id.tv_num_comment, "" + item.getComment());
        helper.setText(R.id.tv_num_zan, "" + item.getZannum());
        helper.setText(R.id.tv_num_forward, "" + item.getForward());
        // type is fixed for the adapter, so every row gets the same result: 0 hides the delete
        // area, and any other value keeps the layout's default.
        if (type == 0) {
            helper.setVisible(R.id.ll_del,false);
        }
        ImageView imgPic = helper.getView(R.id.img_pic);
        // Uses only the first thumbnail, cropped to fill 160 by 280 and never enlarged.
        Picasso.with(mContext).load(item.getThumbpic().get(0)).resize(160, 280)
                .centerCrop()
                .onlyScaleDown().into(imgPic);
        LinearLayout llMain = helper.getView(R.id.ll_main);
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                mIntent.putExtras(bundle);
                mContext.startActivity(mIntent);
            }
        });
        RelativeLayout rlVideo = helper.getView(R.id.rl_video);
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new VideoPlayAction(mContext,item.getVideo());
            }
        });
    }


}
