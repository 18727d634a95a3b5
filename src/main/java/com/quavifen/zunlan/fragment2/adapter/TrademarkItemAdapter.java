/*
 * Shows one page of at most 12 brand logos from a brand list that the pages share, and loads each
 * logo with Picasso. start marks where this page begins in that list, and getItemCount trims the
 * last page. A tap posts a MessageEvent on the default EventBus with the brand id as text and the
 * tag 车辆品牌.
 */
package com.quavifen.zunlan.fragment2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCarBrand;
import dao.EventBusDao.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One page (12 brands) of the brand pager: shows the logos, and a tap posts the brand id for the car
 * list to filter by.
 */
public class TrademarkItemAdapter extends RecyclerView.Adapter<TrademarkItemAdapter.ViewHolder> {

    private Context mContext;
    private List<ApiCarBrand.DataBean> mList;
    /**
     * Index of this page's first brand in the whole list.
     */
    private int start;

    public TrademarkItemAdapter(Context mContext, int page, List<ApiCarBrand.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
        // Pages hold 12 brands each, so page 2 starts at index 24.
        this.start = page * 12;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.trademark_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position counts from the page, not the whole list: with start 24, position 3 reads brand
        // 27.
        final ApiCarBrand.DataBean bean = mList.get(start + position);
        Picasso.with(mContext).load(bean.getLogo()).into(holder.logo);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getId()), "车辆品牌"));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        // With 30 brands, page 2 gets min(12, 30 - 24) = 6 rows. A page past the end gives a
        // negative remainder, which is raised to 0.
        return Math.max(0, Math.min(12, mList.size() - start));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            logo = (ImageView) itemView.findViewById(R.id.trademark_item_iv);
        }
    }
}
