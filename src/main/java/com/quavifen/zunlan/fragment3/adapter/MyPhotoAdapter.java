/*
 * Lists photos grouped by day in a BaseAdapter: each row shows the day's date and a non-scrolling
 * grid whose own MyPhotoGridAdapter gets the whole day bean. Rows reuse their view and holder
 * through the view tag.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;

import dao.ApiDao.ApiCirclePiclist;

import java.util.List;

import view.NoScrollGridView;

public class MyPhotoAdapter extends BaseAdapter {
    Context mContext;
    List<ApiCirclePiclist.DataBean> mList = null;

    public MyPhotoAdapter(Context context, List<ApiCirclePiclist.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is built.
        if (mList == null)
            return 0;
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    MyPhotoGridAdapter mAdapter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row's first use inflates it and stores the holder in its tag. Later uses read the tag
        // back and skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myphoto, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApiCirclePiclist.DataBean bean = mList.get(position);
        holder.tvDate.setText(bean.getDays());
        // A fresh grid adapter is built on every call, recycled rows included, so the grid always
        // shows the bean at this position. The field keeps only the last one built.
        mAdapter = new MyPhotoGridAdapter(mContext, bean);
        holder.gvMain.setAdapter(mAdapter);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.gv_main)
        NoScrollGridView gvMain;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
