/*
 * Binds the user's favourite vehicles into a RecyclerView, one card per entry with a thumbnail and
 * a title. The list is kept by reference, so the caller's later changes to it show after a notify
 * call. Tapping a card starts VehicleParticularsActivity with the entry's id in the "id" extra.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.VehicleParticularsActivity;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMyuserinfoMyfavlist;

import java.util.List;

/**
 * 我的收藏：横向的收藏车辆，点击打开车辆详情。
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    private Context mContext;
    private List<ApiMyuserinfoMyfavlist.DataBean> mList;

    public CollectAdapter(Context mContext, List<ApiMyuserinfoMyfavlist.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the layout params
        // still come from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ApiMyuserinfoMyfavlist.DataBean bean = mList.get(position);
        // Picasso fits the image into 250 by 160 with centre cropping; onlyScaleDown keeps a
        // smaller source at its own size instead of enlarging it.
        Picasso.with(mContext).load(bean.getThumbpic()).resize(250, 160).centerCrop().onlyScaleDown().into(holder.imgPic);
        holder.tvName.setText(bean.getTitle());
        // A new listener is set on every bind, so a recycled holder always opens the entry it now
        // shows; bean is final so the listener can capture it.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VehicleParticularsActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the three child views once per holder so binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        TextView tvName;
        LinearLayout llMain;

        ViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            llMain = itemView.findViewById(R.id.ll_main);
        }
    }
}
