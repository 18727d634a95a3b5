/*
 * Shows the signed-in user's videos in a list that loads ten rows at a time. onCreate binds the
 * views, sets the title bar, requests page 1 through Init, and then attaches the adapter and a
 * scroll listener to lvMain. Each time scrolling stops with the last row in view and isend is
 * false, Init asks for the current page. A successful reply appends its rows to data, refreshes
 * the adapter and moves page on by one.
 */
package com.quavifen.zunlan.fragment3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.MyVideoAdapter;
import com.quavifen.zunlan.pub.BaseInterface;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiCircleVideolist;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

public class MyVideoActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lv_main)
    ListView lvMain;
    private MyVideoAdapter mAdapter;
    private List<ApiCircleVideolist.DataBean> data = new ArrayList<>();
    /**
     * Next page to request, counting from 1. Init reads it when it sends a request, and only a
     * successful reply increments it.
     */
    private int page = 1;//当前页
    private int pagesize = 10;//页大小
    /**
     * Set from each successful reply. Once it is true, reaching the bottom only logs a message and
     * sends no further request.
     */
    private boolean isend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }




    @Override
    public void SetTitleBar() {
        tvTitle.setText("我的视频");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {
        // The page is captured when the request is sent, so the reply can tell whether page has
        // already moved on. For example, if page 2 is requested twice, the first reply appends its
        // rows and sets page to 3, and the second reply then sees 2 != 3.
        final int requested = page;
        GetCircleDao circleDao = new GetCircleDao(this);
        // After the listener come the page, the page size of 10, the user key from
        // MainFragmentActivity's static login bean, and 0.
        circleDao.getApi_circleVideolist(new GetCircleDao.OkGoFinishListener<ApiCircleVideolist>() {
            @Override
            public void onSuccess(String body, ApiCircleVideolist myvideo) {
                // A reply for a page already loaded (the list went idle twice) is dropped.
                if (requested != page) {
                    return;
                }
                if (myvideo.getErrcode() == 0) {
                    // Only the exact string "true" ends paging; any other value lets later bottom
                    // scrolls keep loading.
                    isend = myvideo.getIsend().equals("true");
                    data.addAll(myvideo.getData());
                    // The adapter set once in onCreate shows the appended rows in place.
                    mAdapter.notifyDataSetChanged();
                    // page advances only after a successful reply, so a failed page is requested
                    // again on the next bottom scroll.
                    page++;
                } else {
                    Toasty.error(getApplicationContext(), myvideo.getMessage()).show();
                }
            }
        }, page, pagesize, MainFragmentActivity.mainBean.getData().getUserkey(), 0);
    }

    @Override
    public void InitViewDataSet() {
        mAdapter = new MyVideoAdapter(this, data);
        lvMain.setAdapter(mAdapter);
        lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Because the check runs only when scrolling stops, not in onScroll, each stop
                // sends at most one request. With ten rows loaded, positions run 0 to 9, so the
                // bottom test below passes only when position 9 is the last visible row.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 判断是否滚到底部
                    if (lvMain.getLastVisiblePosition() == mAdapter.getCount() - 1) {
                        if (!isend) {
                            Init();
                        } else {
                            Logger.d("滑动到了底部>>>加载完毕");
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
}
