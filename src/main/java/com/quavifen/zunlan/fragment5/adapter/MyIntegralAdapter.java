/*
 * Feeds a ListView with score records, one row each showing title, time and score. getView reuses
 * a recycled row when one is offered and inflates only when convertView is null. It then looks up
 * the three text views and refills them for the current position.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavifen.zunlan.R;

import dao.ApiDao.ApiMyuserinfoMyscoreslist;

import java.util.List;

/**
 * 我的积分：每行一条积分记录（说明、时间、积分）。
 */
public class MyIntegralAdapter extends BaseAdapter {
    private Context mContext;
    private List<ApiMyuserinfoMyscoreslist.DataBean> mList;

    public MyIntegralAdapter(Context mContext, List<ApiMyuserinfoMyscoreslist.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView read the list directly and rely on the
        // ListView asking only for positions below this count.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so the same id can refer to a different record after the
        // data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_integral, parent, false);
        }
        ApiMyuserinfoMyscoreslist.DataBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_addtime)).setText(bean.getAddtime());
        ((TextView) convertView.findViewById(R.id.tv_score)).setText(bean.getScore());
        return convertView;
    }
}
