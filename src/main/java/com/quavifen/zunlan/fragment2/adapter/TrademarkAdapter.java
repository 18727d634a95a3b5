/*
 * Splits car brands into ViewPager pages of twelve, each page a six-column grid whose rows come
 * from TrademarkItemAdapter, which gets the page index and the whole brand list. The constructor
 * starts the brand request. On a zero errcode the list is replaced, the pager is refreshed and the
 * MagicIndicator's CircleNavigator is set to one circle per page. The indicator must already hold
 * a CircleNavigator, since the callback casts to it.
 */
package com.quavifen.zunlan.fragment2.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavifen.zunlan.R;

import dao.ApiDao.ApiCarBrand;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import operation.GetTravelDao;

import view.DividerGridItemDecoration;

public class TrademarkAdapter extends PagerAdapter {
    private Context mContext;
    private GetTravelDao travelDao;
    private List<ApiCarBrand.DataBean> mList = new ArrayList<>();
    private MagicIndicator indicator;

    public TrademarkAdapter(Context mContext, MagicIndicator indicator) {
        this.mContext = mContext;
        travelDao = new GetTravelDao(mContext);
        this.indicator = indicator;
        getData();
    }

    public void getData() {
        travelDao.getCarBrandList(new GetTravelDao.OkGoFinishListener<ApiCarBrand>() {
            @Override
            public void onSuccess(String data, ApiCarBrand model) {
                // A nonzero errcode leaves the previous list and page count unchanged.
                if (model.getErrcode() == 0) {
                    mList = model.getData();
                    notifyDataSetChanged();

                    if (mList != null) {
                        ((CircleNavigator) indicator.getNavigator()).setCircleCount(mList.size() / 12 + (mList.size() % 12 > 0 ? 1 : 0));
                    }
                }
            }

        });
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size() / 12 + (mList.size() % 12 > 0 ? 1 : 0);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the RecyclerView itself as the page key, so a view matches only
        // its own key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.trademark_vpg_item, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcl);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(mContext, R.drawable.grid_item_divider1);
        recyclerView.addItemDecoration(itemDecoration);
        TrademarkItemAdapter itemAdapter = new TrademarkItemAdapter(mContext, position, mList);
        recyclerView.setAdapter(itemAdapter);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same RecyclerView that instantiateItem added.
        container.removeView((View) object);
    }

}
