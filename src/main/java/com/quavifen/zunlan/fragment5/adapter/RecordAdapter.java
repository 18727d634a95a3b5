/*
 * Shows a history list of entries in a RecyclerView, with one thumbnail and title per row. Tapping
 * a row opens VehicleParticularsActivity for that entry. The list is fixed at construction; no
 * shown method replaces it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.VehicleParticularsActivity;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMyuserinfoMyindex;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    /**
     * May be null. getItemCount then returns 0 and onBindViewHolder is never reached.
     */
    List<ApiMyuserinfoMyindex.DataBean.HistorylistBean> mHistorylist = null;
    Context mContext;

    public RecordAdapter(Context mContext, List<ApiMyuserinfoMyindex.DataBean.HistorylistBean> mHistorylist) {
        this.mContext = mContext;
        this.mHistorylist = mHistorylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String thumbpic = mHistorylist.get(position).getThumbpic();
        // The thumbnail is cropped to fill 250x160 and is only shrunk, never enlarged.
        Picasso.with(mContext).load(thumbpic).resize(250, 160).centerCrop().onlyScaleDown().into(holder.imgPic);
        holder.tvName.setText(mHistorylist.get(position).getTitle());
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VehicleParticularsActivity.class);
                // The entry id is read by the bound position when the tap happens and is passed
                // under the "id" key.
                intent.putExtra("id",mHistorylist.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * A null list counts as empty; otherwise there is one row per history entry.
     */
    @Override
    public int getItemCount() {
        if (mHistorylist == null) {
            return 0;
        } else {
            return mHistorylist.size();
        }
    }

    /**
     * ButterKnife fills these fields through RecordAdapter$ViewHolder_ViewBinding when each holder
     * is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
