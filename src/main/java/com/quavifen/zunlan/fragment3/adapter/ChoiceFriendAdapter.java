/*
 * Lists contacts for a chat invite, each with a round avatar and a radio button that mirrors the
 * contact's isCheck flag. getCheckedFriends gathers the flagged contacts from the adapter's data.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.GetContactList;

import java.util.ArrayList;
import java.util.List;

import tool.CircleTransform;

/**
 *活动聊天邀请中的好友列表适配器
 **/
public class ChoiceFriendAdapter extends BaseQuickAdapter<GetContactList.DataBean, BaseViewHolder> {

    public ChoiceFriendAdapter(@Nullable List<GetContactList.DataBean> data) {
        super(R.layout.item_choice_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetContactList.DataBean item) {

        Picasso.with(mContext)
                .load(item.getPhoto())
                .transform(new CircleTransform())
                .into((ImageView) helper.getView(R.id.contact_iv));
        helper.setText(R.id.contact_nickname_tv, item.getNickname());
        RadioButton radioButton = helper.getView(R.id.rb_selected);
        radioButton.setChecked(item.isCheck);
        // The button is disabled, so tapping it cannot change it. What it shows comes only from
        // isCheck at bind time, so a change to the flag appears once the row is rebound.
        radioButton.setEnabled(false);

    }

    /**
     * 获取选中项
     */
    public ArrayList<GetContactList.DataBean> getCheckedFriends() {

        // Walks mData in order, so the result keeps list order. With no data or nothing checked it
        // returns an empty list, never null.
        ArrayList<GetContactList.DataBean>checked=new ArrayList<>();
        for(int i=0;i<mData.size();i++) {
            if (mData.get(i).isCheck) {
                checked.add(mData.get(i));
            }
        }
        return checked;
    }
}
