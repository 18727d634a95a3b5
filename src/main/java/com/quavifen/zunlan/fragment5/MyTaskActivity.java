/*
 * Lists the driver's tasks in a ListView whose adapter is built with mode 0 and given no data from
 * this activity. The activity only reports scroll events to the adapter. It calls
 * setLastItemVisible(true) when the list comes to rest on its last row and
 * setLastItemVisible(false) on pull-to-refresh. What each call triggers is decided inside
 * MyTaskListAdapter.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.adapter.MyTaskListAdapter;

/**
 * 我的任务（司机）：全部派车任务，下拉刷新，滑到底部加载下一页。
 */
public class MyTaskActivity extends AppCompatActivity {
    private MyTaskListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        ((TextView) findViewById(R.id.tv_title)).setText("我的任务");
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ListView lvMain = findViewById(R.id.lv_main);
        final SwipeRefreshLayout srfMain = findViewById(R.id.srf_main);
        //0-全部任务
        mAdapter = new MyTaskListAdapter(this, 0);
        lvMain.setAdapter(mAdapter);
        lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling stops. Example: with 20 rows the last visible
                // position must be 19 before the adapter is told.
                if (scrollState == SCROLL_STATE_IDLE && lvMain.getLastVisiblePosition() == mAdapter.getCount() - 1) {
                    mAdapter.setLastItemVisible(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        srfMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.setLastItemVisible(false);
                // The refresh spinner is stopped at once, without waiting for the adapter to
                // reload.
                srfMain.setRefreshing(false);
            }
        });
    }
}
