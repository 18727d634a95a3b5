/*
 * Shows car brand logos in a BaseQuickAdapter list: each row is inflated from item_bramd, and
 * Picasso loads the brand's logo URL into img_bramd.
 */
package com.quavifen.zunlan.fragment2.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCarBrand;

import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<ApiCarBrand.DataBean, BaseViewHolder> {
    public BrandAdapter(@Nullable List<ApiCarBrand.DataBean> data) {
        super(R.layout.item_bramd, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ApiCarBrand.DataBean item) {
        // Only the logo is bound, so the row shows no brand text.
        Picasso.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.img_bramd));
    }
}
