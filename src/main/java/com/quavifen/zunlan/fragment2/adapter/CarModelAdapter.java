/*
 * Lists rentable car models for a RecyclerView, fetched page by page through GetTravelDao and
 * filtered by brand, by the city in PubData.CITYID and by a keyword. Calling getData(0) reloads
 * from page 1 and replaces the list; any other argument appends the next page, unless the last
 * response marked the end. The brand and keyword setters both trigger such a reload, and setType
 * switches every row between two layouts that show different pictures. Tapping a row opens
 * VehicleParticularsActivity with that car's id.
 */
package com.quavifen.zunlan.fragment2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.VehicleParticularsActivity;

import config.PubData;

import dao.ApiDao.ApiCarList;
import dao.EventBusDao.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import operation.GetTravelDao;

import org.greenrobot.eventbus.EventBus;

public class CarModelAdapter extends RecyclerView.Adapter<CarModelAdapter.ViewHolder> {

    private Context mContext;
    private int mType;
    private GetTravelDao travelDao;
    /**
     * Filter values sent with every request; the first load, started in the constructor, uses
     * brandid 0 and a null keyword.
     */
    private int brandid = 0;
    /**
     * Next page to request: a reload resets it to 1, and only a successful response advances it,
     * so after a failed request the same page is asked for again.
     */
    private int page = 1;
    private int pagesize = 20;
    private List<ApiCarList.DataBean> mList = new ArrayList<>();
    /**
     * Copied from the last successful response; while it is true, append calls send no request.
     */
    private boolean isend = false;
    private String keyword;

    public CarModelAdapter(Context mContext, int type) {
        this.mContext = mContext;
        travelDao = new GetTravelDao(mContext);
        this.mType = type;
        getData(0);
    }

    public void setType(int type) {
        this.mType = type;
        // Rebinds every row; as the view type changes with it, the rows are inflated anew in the
        // new layout.
        notifyDataSetChanged();
    }

    public void setBrandID(int brandid) {
        this.brandid = brandid;
        getData(0);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        getData(0);
    }

    /**
     * Example with pagesize 20: getData(0) asks for page 1, replaces the list with its rows and
     * sets page to 2; a later getData(1) fetches page 2, appends those rows and sets page to 3.
     */
    public void getData(final int type) {
        if (type == 0) {
            page = 1;
        }
        // A reload ignores isend, so changing the brand or keyword after the end was reached still
        // fetches.
        if (!isend || type == 0) {
            travelDao.getCarList(brandid, PubData.CITYID, keyword, page, pagesize, new GetTravelDao.OkGoFinishListener<ApiCarList>() {
                @Override
                public void onSuccess(String data, ApiCarList model) {
                    if (model.getErrcode() == 0) {
                        if (type == 0) {
                            mList = model.getData();
                        } else {
                            mList.addAll(model.getData());
                        }
                        isend = model.getIsend();
                        notifyDataSetChanged();
                        page++;
                    } else {
                        // A nonzero errcode empties the list, and the rows shown go with it.
                        mList.clear();
                        notifyDataSetChanged();
                    }
                    // Posted after every response, whether errcode is zero or not, so listeners on
                    // the default EventBus learn that the request has finished.
                    EventBus.getDefault().post(new MessageEvent("dialog隐藏", "dialog隐藏"));
                }

            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout type keeps RecyclerView from reusing a holder inflated for one
        // layout after setType has picked the other.
        return mType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mType == 0) {
            view = View.inflate(mContext, R.layout.car_model_item, null);
        } else {
            view = View.inflate(mContext, R.layout.car_model_item2, null);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.modelName.setText(mList.get(position).getTitle());
        holder.modelPrice.setText(mList.get(position).getRent());
        // Type 0 shows the thumbnail picture; any other type shows the model picture.
        if (mType == 0) {
            final RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_bg_defualt);       //加载成功之前占位图
            options.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
            Glide.with(mContext).load(mList.get(position).getThumbpic()).apply(options).into(holder.modelIv);
        } else {
            final RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_bg_defualt);       //加载成功之前占位图
            options.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
            Glide.with(mContext).load(mList.get(position).getModpic()).apply(options).into(holder.modelIv);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VehicleParticularsActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView modelIv;
        public TextView modelName;
        public TextView modelPrice;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            modelIv = (ImageView) itemView.findViewById(R.id.car_model_iv);
            modelName = (TextView) itemView.findViewById(R.id.car_model_name);
            modelPrice = (TextView) itemView.findViewById(R.id.car_model_price);
        }
    }
}
