/*
 * Shows a grid of thumbnails from one picture-list entry and opens a fullscreen viewer on a tap.
 * The constructor takes both the thumbnail and the full-size URL lists from the bean. getCount and
 * getView read only the thumbnails, while the click handler passes the full-size list and the
 * tapped position to the viewer. So the two lists must line up index by index.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCirclePiclist;

import java.util.ArrayList;
import java.util.List;

import view.PDVFullscreenActivity;

public class MyPhotoGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> thumbpic=null;
    private List<String> bigpic=null;

    public MyPhotoGridAdapter(Context context, ApiCirclePiclist.DataBean bean) {
        mContext = context;
        thumbpic=bean.getThumbpic();
        bigpic=bean.getBigpic();
    }

    @Override
    public int getCount() {
        // A bean without thumbnails gives an empty grid instead of failing in getView.
        if (thumbpic ==null){
            return 0;
        }else{
            return  thumbpic.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent, so the root's layout params from the item layout are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_myphoto_grid, null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        String url=thumbpic.get(position);
        // Each thumbnail is cropped to fill a 200 by 200 box, and onlyScaleDown keeps smaller
        // images from being enlarged.
        Picasso.with(mContext).load(url).resize(200,200).centerCrop().onlyScaleDown().into(viewHolder.imgMain);
        viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity to start the viewer, so the adapter must be
                // built with an Activity.
                Intent mIntent=new Intent(mContext, PDVFullscreenActivity.class);
                Bundle bundle=new Bundle();
                // The cast needs the bean's full-size list to be an ArrayList, or a tap throws
                // ClassCastException.
                bundle.putStringArrayList("urls", (ArrayList<String>) bigpic);
                bundle.putInt("position",position);
                mIntent.putExtras(bundle);
                ((Activity)mContext).startActivity(mIntent);
                ((Activity)mContext).overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });

        return view;
    }
    static class ViewHolder {
        @BindView(R.id.img_main)
        ImageView imgMain;
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
