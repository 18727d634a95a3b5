/*
 * Shows a vertical list of circle posts, filled by a CircleFriendAdapter built with the fragment's
 * pageType. Pull-to-refresh and the follow or unfollow events call getData(0), while reaching the
 * bottom of the list calls getData(1). The adapter exists only after onCreateView has run Init, so
 * the event handler checks for it first.
 */
package com.quavifen.zunlan.fragment3.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.CircleFriendAdapter;
import com.orhanobut.logger.Logger;

import dao.EventBusDao.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
public class AttentionFragment extends Fragment {


    /**
     * Passed to the adapter and logged; it is not saved in arguments, so a value set through the
     * second constructor is lost when the system recreates the fragment.
     */
    private int pageType = 0;

    private CircleFriendAdapter circleFriendAdapter;
    private Unbinder unbinder;

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;


    /**
     * The system recreates the fragment on restore with this no-arg constructor; pageType then
     * keeps its default 0, the value Fragment3 passes.
     */
    public AttentionFragment() {
    }

    public AttentionFragment(int pageType) {
        this.pageType = pageType;


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in onCreate and unregisters in onDestroy, so events are still delivered while
        // the view is destroyed; one that comes before Init finds no adapter and is skipped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields; rvMain and srlMain stay null from here until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.i("onCreateView>>> pageType=" + pageType);
        // With a null parent, the layout parameters of the root in fragment_attention are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_attention, null);

        unbinder = ButterKnife.bind(this, view);

        Init();

        return view;
    }


    public void Init() {


        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                circleFriendAdapter.getData(0);
                // The spinner is stopped right after the call, without waiting for getData to
                // finish.
                srlMain.setRefreshing(false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.setLayoutManager(linearLayoutManager);
        // A new adapter is made every time the view is created, so list state is not carried over
        // a view rebuild.
        circleFriendAdapter = new CircleFriendAdapter(getActivity(), true, pageType);
        rvMain.setAdapter(circleFriendAdapter);
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false at the bottom; the check runs on every
                // scroll-state change, so resting at the bottom can call getData(1) more than
                // once.
                if (!recyclerView.canScrollVertically(1)) {
                    //滑动到底部
                    circleFriendAdapter.getData(1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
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
     * Sticky: an event posted before registration is delivered at register() time in onCreate,
     * when circleFriendAdapter is still null; Init then loads page 1 itself.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (circleFriendAdapter == null) {
            return;
        }

        // Both refresh messages reload the same way; other messages are ignored.
        switch (messageEvent.message) {

            case "取关后刷新":
                circleFriendAdapter.getData(0);
                break;
            case "关注后刷新":
                circleFriendAdapter.getData(0);
                break;

            default:

                break;
        }
    }


}
