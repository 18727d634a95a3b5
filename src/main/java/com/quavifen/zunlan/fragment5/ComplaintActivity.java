/*
 * Lists the user's complaints in a vertical RecyclerView backed by ComplaintAdapter, which loads
 * its own data. Pull-to-refresh calls getData(0) and reaching the bottom calls getData(1).
 * onCreate must call Init before InitViewDataSet, because the listeners added there use mAdapter.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.adapter.ComplaintAdapter;
import com.quavifen.zunlan.pub.BaseInterface;

public class ComplaintActivity extends AppCompatActivity implements BaseInterface {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.srf_main)
    SwipeRefreshLayout srfMain;
    @BindView(R.id.rcv_main)
    RecyclerView rcvMain;
    /**
     * Created in Init. The refresh and scroll listeners call getData on it, so it must exist
     * before they can fire.
     */
    private ComplaintAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omplaint);
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("我的投诉");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvMain.setLayoutManager(manager);
        mAdapter = new ComplaintAdapter(this);
        rcvMain.setAdapter(mAdapter);
    }

    @Override
    public void InitViewDataSet() {
        srfMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.getData(0);
                // The spinner is hidden as soon as getData returns, whatever the result of the
                // load.
                srfMain.setRefreshing(false);
            }
        });
        rcvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false when the list cannot move further down,
                // including when its content is shorter than the view. Every scroll-state change
                // in that position asks for more, so one gesture can call getData(1) more than
                // once.
                if (!recyclerView.canScrollVertically(1)) {
                    mAdapter.getData(1);
                }
            }
        });
    }
}
