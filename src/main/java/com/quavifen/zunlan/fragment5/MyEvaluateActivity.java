/*
 * Lists the user's evaluations in a vertical RecyclerView, leaving all data loading to
 * MyEvaluateAdapter. A pull-to-refresh gesture calls the adapter's getData with 0, and reaching
 * the bottom of the list calls it with 1. The activity itself keeps no list state.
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
import com.quavifen.zunlan.fragment5.adapter.MyEvaluateAdapter;
import com.quavifen.zunlan.pub.BaseInterface;

public class MyEvaluateActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.evaluate_srf)
    SwipeRefreshLayout evaluateSrf;
    @BindView(R.id.evaluate_rcl)
    RecyclerView evaluateRcl;

    private MyEvaluateAdapter mAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("我的评价");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void Init() {
        // The refresh listener dereferences mAdapter, which is assigned further down this method.
        // Refresh events arrive on the main thread only after Init has returned, so the adapter
        // exists by then.
        evaluateSrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
              mAdapter.getData(0);
              // The spinner is stopped right after the call returns, not when any loading
              // finishes.
              evaluateSrf.setRefreshing(false);
            }
        });

        LinearLayoutManager rclLayoutManager=new LinearLayoutManager(this);
        rclLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        evaluateRcl.setLayoutManager(rclLayoutManager);
        mAdapter=new MyEvaluateAdapter(this);
        evaluateRcl.setAdapter(mAdapter);
        evaluateRcl.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // its end is visible. The check runs on every scroll state change, so one arrival
                // at the bottom can call getData(1) more than once.
                if (!recyclerView.canScrollVertically(1)) {
                    mAdapter.getData(1);
                }
            }
        });

    }

    @Override
    public void InitViewDataSet() {
    }
}
