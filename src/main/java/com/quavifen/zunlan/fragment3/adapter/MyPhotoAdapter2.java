/*
 * Does the same as MyPhotoAdapter but on BaseQuickAdapter, which handles holders and recycling:
 * each item sets its date text and gives its non-scrolling grid a new MyPhotoGridAdapter for that
 * day's bean, with mAdapter keeping only the latest.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.R;

import dao.ApiDao.ApiCirclePiclist;

import java.util.List;

import view.NoScrollGridView;

public class MyPhotoAdapter2 extends BaseQuickAdapter<ApiCirclePiclist.DataBean, BaseViewHolder> {

    MyPhotoGridAdapter mAdapter;

    public MyPhotoAdapter2(@Nullable List<ApiCirclePiclist.DataBean> data) {
        super(R.layout.item_myphoto, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiCirclePiclist.DataBean item) {
        NoScrollGridView gvMain = helper.getView(R.id.gv_main);
        mAdapter = new MyPhotoGridAdapter(mContext, item);
        gvMain.setAdapter(mAdapter);
        helper.setText(R.id.tv_date, item.getDays());
    }
}
