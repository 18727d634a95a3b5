/*
 * Supplies RecyclerView rows for a list of cars, each row inflated from item_hot_car. A row shows
 * the car's title, rent, city name and a thumbnail cropped to 250 by 160. Tapping a row starts
 * VehicleParticularsActivity with the car's id as an extra. The adapter keeps the list it was
 * given and reads from it on every bind.
 */
package com.quavifen.zunlan.fragment1.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.VehicleParticularsActivity;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiAppindexList;

import java.util.List;

/**
 * 热门车辆
 */

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.ViewHolder> {
    Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<ApiAppindexList.DataBean.CarlistBean> mCarlistBean = null;

    public HotAdapter(Context mContext, List<ApiAppindexList.DataBean.CarlistBean> mCarlistBean) {
        this.mContext = mContext;
        this.mCarlistBean = mCarlistBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ApiAppindexList.DataBean.CarlistBean carItem = mCarlistBean.get(position);
        holder.tvName.setText(carItem.getTitle());
        // The "" prefix converts the rent value to a String, so setText shows it as text whatever
        // type the getter returns.
        holder.tvPrice.setText("" + carItem.getRent());
        holder.tvCityname.setText(carItem.getCityname());
        // centerCrop scales by the larger ratio and crops the rest: a 500x400 image scales by
        // max(0.5, 0.4) to 250x200, then is cropped to 250x160. onlyScaleDown leaves images that
        // are already smaller unenlarged.
        Picasso.with(mContext).load(carItem.getThumbpic())
                .resize(250,160)
                .centerCrop()
                .onlyScaleDown()
                .into(holder.imgPic);
        // A new listener is set on each bind; the captured carItem keeps a recycled row tied to
        // the car it currently shows.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VehicleParticularsActivity.class);
                // The car's id travels to the detail screen under the key "id".
                intent.putExtra("id", carItem.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        if (mCarlistBean == null) {
            return 0;
        }
        return mCarlistBean.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cityname)
        TextView tvCityname;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
