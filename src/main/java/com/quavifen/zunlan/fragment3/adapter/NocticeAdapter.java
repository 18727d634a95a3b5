/*
 * Binds notification entries into rows whose layout the caller chooses, with tag deciding which
 * fields are shown. The two message-style tags fill only the title and content, then return. Every
 * other tag first fills both name views, a thumbnail and a circled photo. It then sets the title,
 * content and name visibility from the entry's style for likes, comments or favorites.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiExploreList;

import java.util.List;

import tool.CircleTransform;
import tool.SpanStringUtils;

public class NocticeAdapter extends BaseQuickAdapter<ApiExploreList.DataBean, BaseViewHolder> {

    String tag; //来源：通知点赞，评论，收藏

    public NocticeAdapter(@LayoutRes int layoutResId, @Nullable List<ApiExploreList.DataBean> data, String tag, Context mContext) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiExploreList.DataBean item) {
        helper.setText(R.id.tv_time, item.getAddtime());
        //通知消息，@我的
        if (tag.equals("通知消息")) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, "" + item.getContent());
            // Returning here keeps these two tags out of the image loading and the style branches
            // below.
            return;
        } else if (tag.equals("@我的")) {
            helper.setText(R.id.tv_title, item.getNickname());
            helper.setText(R.id.tv_content, "" + item.getContent());
            return;
        } else {
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_name2, item.getNickname());
            ImageView ivTx = helper.getView(R.id.iv_tx);
            ImageView ivPhoto = helper.getView(R.id.iv_photo);
            Glide.with(mContext).load(item.getThumbpic()).into(ivTx);
            Picasso.with(mContext).load(item.getPhoto()).transform(new CircleTransform()).into(ivPhoto);
        }
        //获赞
        if (tag.equals("获赞")) {
            // Style "dian" gives the short title and shows tv_name2 while hiding tv_name. Any
            // other style gives the circle wording and the reverse.
            helper.setText(R.id.tv_title, item.getStyle().equals("dian") ? "赞了" : "赞了你的圈子");
            helper.setGone(R.id.tv_name, item.getStyle().equals("dian") ? false : true);
            helper.setGone(R.id.tv_name2, item.getStyle().equals("dian") ? true : false);
        } else if (tag.equals("评论")) {
            //评论
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_title, item.getStyle().equals("comment") ? "评论了你的圈子" : "评论了");
            helper.setGone(R.id.tv_name, item.getStyle().equals("comment") ? true : false);
            // tv_name2 depends on style "my" while tv_name depends on "comment", so a style that
            // is neither hides both names.
            helper.setGone(R.id.tv_name2, item.getStyle().equals("my") ? true : false);
            TextView tvContent = helper.getView(R.id.tv_content);
            helper.setText(R.id.tv_content, SpanStringUtils.getEmotionContent(1, mContext, tvContent, "" + item.getComment()));
        } else if (tag.equals("收藏")) {
            //收藏
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_title, "收藏圈子");
            // Favorites show the plain content under a fixed title, without the span helper.
            helper.setText(R.id.tv_content, "" + item.getContent());
        }

    }
}
