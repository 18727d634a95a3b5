/*
 * Shows a RecyclerView of avatars, one per URL in the list, each loaded with Picasso and passed
 * through CircleTransform.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import tool.CircleTransform;

/**
 * 点赞用户: one round avatar per liker photo URL.
 */
public class PraiseAdapter extends RecyclerView.Adapter<PraiseAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the photo URLs by reference; it may be null, which getItemCount treats as empty.
     */
    private List<String> mList;

    public PraiseAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_praise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads the URL at this position into the holder's image. Picasso replaces any pending
        // load on a reused holder, so old avatars do not land in new rows.
        Picasso.with(mContext).load(mList.get(position)).transform(new CircleTransform()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no bind ever reads from it.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per created row, so every later bind reuses the cached reference.
            icon = (ImageView) view.findViewById(R.id.img_praise);
        }
    }
}
