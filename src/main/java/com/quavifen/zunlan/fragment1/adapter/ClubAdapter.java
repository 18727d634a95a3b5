/*
 * Supplies RecyclerView rows for a list of club entries. Each row is inflated from item_club and
 * shows the entry's title, time value and city name, plus a thumbnail that Picasso loads. Tapping
 * a row passes the entry's detail value to WebCoreAction. The adapter keeps the list it was given
 * and reads from it on every bind.
 */
package com.quavifen.zunlan.fragment1.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiAppindexList;

import java.util.List;

import open.tbs.WebCoreAction;

/**
 * 俱乐部列表
 */

public class ClubAdapter extends RecyclerView.Adapter<ClubAdapter.ViewHolder> {
    Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    List<ApiAppindexList.DataBean.ClublistBean> mClublistBean = null;

    public ClubAdapter(Context mContext, List<ApiAppindexList.DataBean.ClublistBean> mClublistBean) {
        this.mContext = mContext;
        this.mClublistBean = mClublistBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ApiAppindexList.DataBean.ClublistBean clubItem= mClublistBean.get(position);
        holder.  tvName.setText(clubItem.getTitle());
        // Concatenating with "" turns the value into a String, so setText shows text even if the
        // getter returns a number rather than a String.
        holder.tvData.setText(clubItem.getAddtime()+"");
        holder.tvCityname.setText(clubItem.getCityname());
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha. NO_CACHE and NO_STORE skip
        // both reading and writing Picasso's memory cache, so each bind loads the image again.
        Picasso.with(mContext).load(clubItem.getThumbpic())
                .config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE , MemoryPolicy.NO_STORE)
                .into(holder.imgPic);
        // A fresh listener is set on each bind; clubItem is final and captured, so a recycled row
        // opens the entry it currently shows.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WebCoreAction(mContext,clubItem.getDetail());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        if (mClublistBean == null) {
            return 0;
        }
        return mClublistBean.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_cityname)
        TextView tvCityname;
        @BindView(R.id.ll_main)
        CardView llMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
