/*
 * One tab of the order list. type is passed unchanged to GetOrderListDao.getOrderList, while page
 * and pagesize select the slice to fetch. Init sends the request. On success, page 1 replaces the
 * list and the adapter, and later pages are appended unless an earlier one marked the end. Stopping a
 * scroll on the last row raises page and calls Init again, and pull-to-refresh resets page to 1.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.adapter.MyOrderAdapter;
import com.quavifen.zunlan.pub.BaseInterface;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiMyOrder;

import java.util.ArrayList;
import java.util.List;

import operation.GetOrderListDao;

public class MyOrderFragment extends Fragment implements BaseInterface {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    /**
     * Stays null until the first page-1 response arrives; until then a settled scroll loads nothing.
     */
    private MyOrderAdapter mAdapter = null;
    private int page = 1;
    /**
     * Every request asks for 20 rows.
     */
    private int pagesize = 20;
    private List<ApiMyOrder.DataBean> mList = new ArrayList<>();
    /**
     * Set from each successful response. While it is true, a later-page response is only logged
     * and its rows are not added.
     */
    private boolean isend = false;
    private int type;

    /**
     * type is kept in the arguments, which a fragment recreated through the no-argument
     * constructor gets back, and read into this field when the view is made.
     */
    public MyOrderFragment() {
    }

    public MyOrderFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.pub_listview2, null);
        ButterKnife.bind(this, view);
        // Listeners are attached before the first request starts, so both steps need the bound lv
        // and srf.
        InitViewDataSet();
        Init();
        return view;
    }

    @Override
    public void Init() {
        new GetOrderListDao(getActivity()).getOrderList(page, pagesize,type, new GetOrderListDao.OkGoFinishListener<ApiMyOrder>() {
            @Override
            public void onSuccess(String s, ApiMyOrder apiMyOrder) {
                if (apiMyOrder.getErrcode() == 0) {
                    if (page == 1) {

                        // The adapter wraps the response's own list object, so a later
                        // mList.addAll changes what the adapter shows once it is notified.
                        mList = apiMyOrder.getData();
                        mAdapter = new MyOrderAdapter(getActivity(), mList);
                        lv.setAdapter(mAdapter);

                    } else {

                        if (!isend) {
                            Logger.d("加载中Isend>>>" + isend);
                            mList.addAll(apiMyOrder.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Logger.d("加载完毕Isend>>>" + isend);

                        }

                    }
                    // True only when the response's text is exactly "true".
                    isend = apiMyOrder.getIsend().equals("true");
                }
            }
        });

    }

    @Override
    public void SetTitleBar() {

    }

    @Override
    public void InitViewDataSet() {
        lv.setFocusable(false);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // load the next page once scrolling stops on the last item
                if (scrollState == SCROLL_STATE_IDLE) {
                    // For example, with 20 rows the last index is 19, so settling with row 19
                    // visible requests page 2.
                    if (mAdapter != null && lv.getLastVisiblePosition() == mAdapter.getCount() - 1) {

                        ++page;
                        Init();

                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                Init();
                // This runs right after the request starts, so the spinner hides without waiting
                // for the response.
                srf.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
