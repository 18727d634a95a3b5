/*
 * Binds each of the owner's certified cars to an item_ccl row. The car photo is loaded with
 * Picasso, the title is built from brand and car title, and the status and added time are shown as
 * text.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ParameterBean.CfcarownerlistBean;

/**
 *生活圈——我——车主认证——我的车辆列表适配器
 *
 */

public class CertificationCaruserListAdapter extends BaseQuickAdapter<CfcarownerlistBean.DataBean.CfcarBean, BaseViewHolder> {



    public CertificationCaruserListAdapter( @Nullable List<CfcarownerlistBean.DataBean.CfcarBean> data) {
        super(R.layout.item_ccl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfcarownerlistBean.DataBean.CfcarBean item) {
       ImageView imgPic=  helper.getView(R.id.img_pic);
        Picasso.with(mContext)
                .load(item.getCarpic())
                .into(imgPic);
        // Brand name and car title are joined with no separator, so brand "A" and title "B6" show
        // as "AB6".
        helper.setText(R.id.tv_title_name, item.getBrandname() + item.getCartitle());//车的标题名字

        helper.setText(R.id.tv_status_name, item.getStatus());//状态
        helper.setText(R.id.tv_date,item.getAddtime());

        // These calls only mark the edit and delete views as child click targets. A tap reaches
        // the owner's item-child click listener along with the row position.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);

    }
}
