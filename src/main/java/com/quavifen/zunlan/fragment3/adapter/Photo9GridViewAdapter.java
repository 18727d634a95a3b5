/*
 * Shows up to nine local image files in a grid, plus a trailing add cell, and reports taps to a
 * listener. getCount and isShowAddItem both depend on the path list size: while there are fewer
 * than nine paths, the cell at index size is the add cell. Adding and removing paths is left to
 * the listener, which has to be set before the first tap.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Photo9GridViewAdapter extends BaseAdapter {
    private Context mContext;

    private List<String> mPathList = new ArrayList<String>();
    private ArrayList<String> mPathShowList = null;

    public Photo9GridViewAdapter(Context context, List<String> pathList) {
        mContext = context;
        mPathList = pathList;
    }
    public interface OnCallbackListener{
        /**
         * 添加图片
         */
        void onNextClick();
        /**
         * 删除图片
         * @param position
         */
        void onDelClick(int position);
    }
    private OnCallbackListener mOnCallbackListener;
    public void setOnCallbackListener(OnCallbackListener listener){
        mOnCallbackListener=listener;
    }
    @Override
    public int getCount() {
        // With no list, the grid shows only the add cell.
        if(mPathList == null){
            return 1;
        }
        // A full grid of nine drops the add cell. For example, 3 paths give 4 cells and 9 paths
        // give 9.
        if (mPathList.size() == 9) {
            return 9;
        }
       return mPathList.size() + 1;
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_widgetlistview, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (isShowAddItem(position)) {
            viewHolder.itemGridaImage.setImageResource(R.mipmap.ico_add);
            viewHolder.imgDel.setVisibility(View.GONE);
        } else {
            //路径的转换和显示
            viewHolder.imgDel.setVisibility(View.VISIBLE);
            String imgurl = mPathList.get(position);
            // The file scheme makes Picasso read the path from disk. Images are cropped to fill
            // 200 by 200.
            String fileUrl = "file://" +new File(imgurl).getPath();
            Picasso.with(mContext).load(fileUrl).resize(200,200).centerCrop().into(viewHolder.itemGridaImage);
        }
        viewHolder.itemGridaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on a picture cell does nothing; only the add cell asks the listener for
                // another image.
                if (isShowAddItem(position)) {
                    mOnCallbackListener.onNextClick();
                }
            }
        });
        //删除
        viewHolder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add cell also gets this listener, but its delete icon is hidden, so only
                // picture cells report a delete with their index.
                mOnCallbackListener.onDelClick(position);
            }
        });

        return view;
    }

    //判断是否到最后一个如果是 则显示“+”号
    private boolean isShowAddItem(int position) {
        // For example, with 3 paths position 3 is the add cell; with 9 paths no position reaches
        // 9, so there is none.
        int size = mPathList == null ? 0 : mPathList.size();
        return position == size;
    }

    static class ViewHolder {
        @BindView(R.id.item_grida_image)
        ImageView itemGridaImage;
        @BindView(R.id.img_del)
        ImageView imgDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
