/*
 * Shows a brand list beside a car-model list, and keeps the model list's brand and keyword filters
 * in step with taps, pull-to-refresh, scrolling and bus events. onCreateView binds the views,
 * creates the travel DAO and runs initView, which wires both lists and requests the brands; a
 * successful reply fills the brand adapter and the cached list. Brand taps, title taps, refreshes
 * and sticky events set filters on CarModelAdapter and then call getData: 0 from taps, refreshes
 * and events, and 1 when the list can no longer scroll down. The fragment registers on the default
 * EventBus in onCreate, and unregisters and clears the view bindings in onDestroy.
 */
package com.quavifen.zunlan.fragment2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.adapter.BrandAdapter;
import com.quavifen.zunlan.fragment2.adapter.CarModelAdapter;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiCarBrand;
import dao.EventBusDao.MessageEvent;

import java.util.List;

import operation.GetTravelDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.DividerGridItemDecoration;
import view.EmptyRecyclerView;
import view.TrademarkDialog;

public class Fragment2 extends Fragment {

    @BindView(R.id.travel_more)
    ImageView travelMore;
    @BindView(R.id.trademark_sfl)
    SwipeRefreshLayout trademarkSfl;
    @BindView(R.id.trademark_rcl)
    EmptyRecyclerView trademarkRcl;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    private Unbinder unbind;
    private GetTravelDao getTravelDao;
    private BrandAdapter adapter;
    private boolean isGl = true;
    /**
     * Brands from the last successful reply, in the same order as the brand adapter rows, so a
     * click position can index it directly.
     */
    private List<ApiCarBrand.DataBean> list;
    private GridLayoutManager gridLayoutManager;
    private DividerGridItemDecoration gridItemDecoration;
    private DividerItemDecoration decoration;
    private CarModelAdapter modelAdapter;
    /**
     * Loading dialog created by a brand event and closed by a later dialog-hide event; null until
     * the first brand event.
     */
    private Dialog selectorDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2_layout, null);
        unbind = ButterKnife.bind(this, view);
        getTravelDao = new GetTravelDao(getActivity());
        initView();
        // The empty view is looked up in this inflated layout and handed to the model list to show
        // in place of its rows.
        View nullView = view.findViewById(R.id.tv_null);
        trademarkRcl.setEmptyView(nullView);
        return view;
    }

    private void initView() {
        rvBrand.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBrand.setHasFixedSize(true);
        // Starts with no rows; they arrive when the brand request at the end of this method
        // succeeds.
        adapter = new BrandAdapter(null);
        rvBrand.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list because the adapter and list were filled from the same
                // reply; the model list then reloads for that brand id.
                modelAdapter.setBrandID(list.get(position).getId());
                modelAdapter.getData(0);
            }
        });
        //div布局列数
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        //设置竖向滑动的布局
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        trademarkRcl.setLayoutManager(gridLayoutManager);
        //initializing the DividerGridItemDecoration
        gridItemDecoration = new DividerGridItemDecoration(getActivity(), R.drawable.grid_item_divider);
        //setting the item decoration to the Recyclerview
        trademarkRcl.addItemDecoration(gridItemDecoration);
        modelAdapter = new CarModelAdapter(getActivity(), 1);
        trademarkRcl.setAdapter(modelAdapter);
        trademarkRcl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically方法式判断垂直方向是否还有view可以显示，如果确切大小，那它就是不能滚动的。
                if (!recyclerView.canScrollVertically(1)) {//不能滑动了，及1像素都滑不动了
                    // Checked only when the scroll state changes, and only if the list cannot move
                    // one more pixel down, so getData(1) runs when scrolling settles at the
                    // bottom.
                    modelAdapter.getData(1);
                }
            }
        });

        trademarkSfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                modelAdapter.getData(0);
                // The spinner is cleared straight after the call, not when the reload's data
                // arrives.
                trademarkSfl.setRefreshing(false);
            }
        });
        getTravelDao.getCarBrandList(new GetTravelDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String tag, Object pubResult) {
                ApiCarBrand apiCarBrand = (ApiCarBrand) pubResult;
                // Only errcode 0 replaces the brands; any other code leaves the cached list and
                // the rows as they were.
                if (apiCarBrand.getErrcode() == 0) {
                    list = apiCarBrand.getData();
                    adapter.setNewData(apiCarBrand.getData());
                }
            }
        });
    }

    @OnClick({R.id.travel_search, R.id.travel_more, R.id.circle_travel_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.travel_search:
                new TrademarkDialog(getActivity()).show();
                break;
            case R.id.travel_more:
                // Toggles the brand list: hides it with the out animation and the unfold icon, or
                // shows it with the in animation and the pack-up icon.
                if (rvBrand.getVisibility() == View.VISIBLE) {
                    travelMore.setImageResource(R.mipmap.ico_unfold);
                    rvBrand.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rv_out));
                    rvBrand.setVisibility(View.GONE);
                } else {
                    travelMore.setImageResource(R.mipmap.ico_packup);
                    rvBrand.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rv_in));
                    rvBrand.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.circle_travel_title:
                // Clearing the keyword and setting brand id 0 before getData(0) resets both
                // filters and reloads.
                modelAdapter.setKeyword("");
                modelAdapter.setBrandID(0);
                modelAdapter.getData(0);
                break;
        }
    }

    /**
     * Sticky, so the last event posted before registration is delivered as soon as register runs,
     * always on the main thread. That is in onCreate, before onCreateView has made the lists, so
     * such an event finds no model adapter and is passed over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainT(MessageEvent message) {
        Logger.d("message.getType()>>>" + message.getType());
        if (modelAdapter == null) {
            return;
        }
        switch (message.getType()) {
            case "车辆品牌":
                // This case only stores the brand id parsed from the message text and opens the
                // spinner; it does not reload, and Integer.valueOf throws on non-numeric text.
                modelAdapter.setBrandID(Integer.valueOf(message.getMessage()));
                View loadingView = getActivity().getLayoutInflater().inflate(R.layout.loading_spinkit, null);
                selectorDialog = new Dialog(getActivity(), R.style.CustomDialog);
                selectorDialog.setContentView(loadingView);
                selectorDialog.show();
                break;
            case "刷新车辆列表数据":
                modelAdapter.getData(0);
                break;
            case "搜索关键词":
                // The keyword is only stored; a later getData call picks it up.
                modelAdapter.setKeyword(message.getMessage());
                break;
            case "dialog隐藏":
                // Every reload of the list posts this; only a brand event has opened the dialog.
                if (selectorDialog != null) {
                    selectorDialog.dismiss();
                }
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers events to this fragment, then releases the
        // view bindings made in onCreateView.
        EventBus.getDefault().unregister(this);
        unbind.unbind();
    }
}
