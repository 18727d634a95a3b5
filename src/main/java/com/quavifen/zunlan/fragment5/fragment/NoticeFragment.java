/*
 * Shows one paged list of the user's activity entries in a pull-to-refresh RecyclerView; the title
 * and type passed in the arguments choose which list it is. Init attaches the adapter and
 * listeners, then InitViewDataSet asks GetCircleDao for the current page. Its callback replaces
 * the list on page 1 or appends later pages, and then advances page. A refresh resets page and
 * isend. The adapter's load-more footer keeps requesting the next page until isend or a short page
 * stops it.
 */
package com.quavifen.zunlan.fragment5.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.CircleDetailActivity;
import com.quavifen.zunlan.fragment3.adapter.NocticeAdapter;

import dao.ApiDao.ApiExploreList;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

/**
 * 通知消息
 */
public class NoticeFragment extends Fragment {
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;

    Unbinder unbinder;

    private GetCircleDao getCircleDao;

    /**
     * Next page to request, starting at 1. The success callback increments it after each accepted
     * page, and a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * While true, the first load is still pending. InitViewDataSet hides the list and shows the
     * spinner, and the first callback reverses that, installs the empty view and clears the flag.
     */
    boolean isfirst = true;
    /**
     * Set from the response's isend string. Once true, InitViewDataSet skips the request and only
     * ends load-more, until a refresh clears it.
     */
    private boolean isend = false;
    private NocticeAdapter adapter;
    /**
     * Read by the item click handler by position. Each page-1 response replaces it with the
     * response list, which is also handed to the adapter through setNewData.
     */
    private List<ApiExploreList.DataBean> data;
    private String title;
    private int type;

    /**
     * Title and type go into the arguments rather than straight into fields, so onCreateView reads
     * them the same way whichever constructor made the instance.
     */
    public NoticeFragment(String title,int type) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * For the system's recreation: the title and type come back from the arguments.
     */
    public NoticeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        title = getArguments().getString("title");
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_notice, null);
        unbinder=ButterKnife.bind(this,view);
        Init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void Init() {
        getCircleDao = new GetCircleDao(getActivity());
        data = new ArrayList<>();
        // The title is passed on to the adapter and item_collect is the row layout. The list
        // starts empty until the first response fills it.
        adapter = new NocticeAdapter(R.layout.item_collect, data,title,getActivity());
        rvNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNotice.setAdapter(adapter);
        rvNotice.setHasFixedSize(true);
        // The first request is issued only after the adapter is attached, because the callback
        // writes straight into it.
        InitViewDataSet();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the current page value, which the last successful response has
                // already advanced.
                InitViewDataSet();
            }
        }, rvNotice);
        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the callback replace the list instead of appending to
                // it, and clearing isend lets the request run again.
                page=1;
                isend=false;
                InitViewDataSet();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries in the list titled "通知消息" open nothing. Every other list opens the
                // detail screen with the tapped entry's id.
                if (title.equals("通知消息")){
                    return;
                }
                Intent intent=new Intent(getActivity(), CircleDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("id", data.get(position).getId() );
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void InitViewDataSet() {
        // A NullPointerException thrown while this method runs is caught and only logged, so the
        // fragment keeps going.
        try { if (isfirst) {
            if(srlNotice!=null){
            srlNotice.setVisibility(View.GONE);
             }
            if (pbLoading!= null) {
                pbLoading.setVisibility(View.VISIBLE);
            }
        }
        if (isend != true) {
            // Sends the logged-in user's key from MainFragmentActivity.mainBean, the page, the
            // list type string that getType derives from the title, and the type from the
            // arguments.
            getCircleDao.getFabulousCollection(MainFragmentActivity.mainBean.getData().getUserkey(), page,getType(title),type, new GetCircleDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String msg, Object object) {
                    ApiExploreList bean = (ApiExploreList) object;
                    if (bean.getErrcode() == 0) {
                        // Only the exact string "true" ends paging; any other value leaves it
                        // open.
                        isend = bean.getIsend().equals("true");
                        if (page == 1) {
                            data = bean.getData();
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(bean.getData());
                        }
                        page += 1;
                        // A page shorter than 10 items is treated as the last one even if isend
                        // was not "true"; a full page lets the footer ask for the next one.
                        if (bean.getData().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // A non-zero errcode ends load-more without advancing page.
                        adapter.loadMoreEnd();
                    }
                    // The empty view is installed only here, so its text from getEmptyString shows
                    // up only after the first response. It is skipped if the fragment is no longer
                    // attached to an activity.
                    if (isfirst) {
                        if (pbLoading!= null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        if(srlNotice!=null){
                        srlNotice.setVisibility(View.VISIBLE);
                         }
                        isfirst = false;
                        if (getActivity() != null) {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
                            TextView tv_null_text = view.findViewById(R.id.tv_null_text);
                            tv_null_text.setText(getEmptyString(title));
                            adapter.setEmptyView(view);
                        }
                    }
                }
            });
            // Runs right after the request is issued rather than in the callback, so the refresh
            // spinner stops without waiting for the response.
            srlNotice.setRefreshing(false);
        } else {
            // With isend already true, no request is made and the footer is told there is nothing
            // more.
            adapter.loadMoreEnd();
        }}catch (NullPointerException e){
            Log.i("dev","加载太慢关闭界面后才获得返回值");
        }
    }
    /**
     * Maps the title to the list type string sent with the request. Any title other than the three
     * matched ones falls through to "forwardlist".
     */
    String getType(String title){
        if (title.equals("通知消息")){
            return "notice";
        }else if (title.equals("获赞")){
            return "zanlist";
        }else if (title.equals("评论")){
            return "commentlsit";
        }else{
            return "forwardlist";
        }
    }
    /**
     * Picks the empty-list text from the title, and for two titles also from type. For example,
     * title "获赞" with type 0 gives "暂无点赞", and any other type gives "暂未收到点赞".
     */
    String getEmptyString(String title){
        if (title.equals("通知消息")){
            return "暂未收到通知消息";
        }else if (title.equals("获赞")){
            return type==0?"暂无点赞":"暂未收到点赞";
        }else if (title.equals("评论")){
            return type==0?"暂时无人评论":"暂未收到评论";
        }else{
            return "暂时无人@我";
        }
    }
}
