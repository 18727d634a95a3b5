/*
 * Shows a two-column staggered grid of explore posts, fetched page by page through GetCircleDao
 * with the Type argument as pageType. The page number, the isend flag and the current list sit in
 * fields that initGetData reads and advances. The page 1 response replaces the adapter data, and
 * later responses append to it. Pull-to-refresh and the three refresh events reset page and isend
 * before fetching again.
 */
package com.quavifen.zunlan.fragment3.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.FindAdapter;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiCircleExplore;
import dao.EventBusDao.MessageEvent;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetCircleDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends Fragment {


    /**
     * Read from the Type argument in onCreate, so the fragment must be given arguments before it
     * is created.
     */
    private int pageType = 0;

    private Unbinder unbinder;

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;

    /**
     * Next page to request; it starts at 1 and is raised after each accepted response.
     */
    private int page = 1;

    /**
     * A response with fewer items than this is taken as the last page.
     */
    private int pagesize = 10;

    private List<ApiCircleExplore.DataBean> data = null;

    private FindAdapter mAdapter;

    /**
     * Set from the server's isend string; while it is true, initGetData sends no request and only
     * ends load-more.
     */
    private boolean isend = false;

    /**
     * True until the first response arrives, accepted or not; it drives the progress bar.
     */
    private boolean isFirst = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments().getInt("Type");
        Logger.i("Type>>>" + pageType);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, null);

        unbinder = ButterKnife.bind(this, view);

        Init();


        return view;
    }

    public void Init() {
        initGetData();
        // Two columns, with items of different heights packed into them.
        rvMain.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        // On first creation data is still null, so the adapter starts empty.
        mAdapter = new FindAdapter(data);
        mAdapter.setCallBack(new FindAdapter.CallBack() {
            @Override
            public void onSuccess() {
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.isFirstOnly(false);
        rvMain.setAdapter(mAdapter);
        // Passing rvMain ties the load-more trigger to that list; each trigger calls initGetData
        // with the current page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.i("setOnLoadMoreListener>>> onLoadMoreRequested");
                initGetData();
            }
        }, rvMain);
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isend = false;
                // data is null until the first accepted response, hence the check.
                if (null != data) {
                    data.clear();
                }
                mAdapter.notifyDataSetChanged();
                initGetData();
            }
        });
    }

    private void initGetData() {
        // The progress bar shows only before the first response has arrived. A refresh event
        // can come while the view is unbound.
        if (null != pbLoading) {
            pbLoading.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        }
        if (!isend) {
            Logger.i("initGetData>>>加载中");
            GetCircleDao getCircleDao = new GetCircleDao(getActivity());
            getCircleDao.GetCircleExploreList(new GetCircleDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String msg, Object response) {
                    ApiCircleExplore bean = (ApiCircleExplore) response;
                    if (bean.getErrcode() == 0) {
                        // Any value other than the exact string true leaves more pages open.
                        isend = bean.getIsend().equals("true");
                        // Page 1 replaces the list and stops the refresh spinner; later pages are
                        // appended.
                        if (page == 1) {
                            data = bean.getData();
                            mAdapter.setNewData(data);
                            if (null != srlMain) {
                                srlMain.setRefreshing(false);
                            }
                        } else {
                            mAdapter.addData(bean.getData());
                        }
                        // With pagesize 10, responses of 10, 10 and 4 items leave page at 4, and
                        // the 4-item response also calls loadMoreEnd.
                        page++;
                        mAdapter.loadMoreComplete();
                        if (bean.getData().size() < pagesize) {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        // An error response toasts the server message and stops load-more, without
                        // changing page.
                        Toasty.normal(getActivity(), bean.getMessage()).show();
                        mAdapter.loadMoreEnd();
                    }
                    isFirst = false;
                    if (null != pbLoading) {
                        pbLoading.setVisibility(View.GONE);
                    }
                }
            }, pageType, page, pagesize);
        } else {
            Logger.i("initGetData>>>加载完毕");
            // Once isend is true, each load-more trigger reports the end again without sending a
            // request.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("onResume>>> pageType=" + pageType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * These three events fully reload from page 1. A sticky event posted before registration
     * reaches this in onCreate, before any view exists, so initGetData skips the still null
     * pbLoading.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {

        // All three messages reset page and isend but, unlike pull-to-refresh, do not clear the
        // list first; the page 1 response then replaces it through setNewData.
        switch (messageEvent.message) {

            case "取关后刷新":
                page = 1;
                isend = false;
                initGetData();
                break;
            case "关注后刷新":
                page = 1;
                isend = false;
                initGetData();
                break;
            case "删除刷新":
                page = 1;
                isend = false;
                initGetData();
                break;
            default:

                break;
        }
    }


}
