/*
 * Turns a list of brand beans into list rows, each showing the brand's title and its logo URL
 * loaded with Picasso.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCarBrand;

import java.util.List;

/**
 * 车标选择: one row per brand, its logo and name.
 */
public class CarLogoListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so changes to the caller's list appear after notifyDataSetChanged. It
     * must not be null, since getCount reads its size directly.
     */
    private List<ApiCarBrand.DataBean> data;

    public CarLogoListAdapter(Context mContext, List<ApiCarBrand.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when items move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is. A new row is inflated against the parent for its layout
        // params but not attached, because the list attaches it itself.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_car_logo, viewGroup, false);
        }
        ApiCarBrand.DataBean brand = data.get(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(brand.getTitle());
        // Picasso cancels any earlier load into the same ImageView, so a recycled row does not end
        // up showing the previous brand's logo.
        Picasso.with(mContext).load(brand.getLogo()).into((ImageView) view.findViewById(R.id.img_logo));
        return view;
    }
}
