/*
 * Shows a contact list with pull-to-refresh and load-more. The intent extra "type" picks its kind:
 * 1 for friends, 2 for follows, anything else for fans, and the kind also sets the title. All
 * loading is left to ContactAdapter, which is built with the same type. A pull refresh calls
 * getData(0), and reaching the bottom of the list calls getData(1).
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.adapter.ContactAdapter;

public class SocialcontactActivity extends AppCompatActivity {

    @BindView(R.id.social_contact_title)
    TextView socialContactTitle;
    @BindView(R.id.social_contact_srl)
    SwipeRefreshLayout socialContactSrl;
    @BindView(R.id.social_contact_rcl)
    FamiliarRecyclerView socialContactRcl;
    private ContactAdapter mAdapter;
    /**
     * Contact kind from the intent, 1 when the extra is absent; the title choice and the adapter
     * both use it.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialcontact);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            socialContactTitle.setText("好友");
        }else if(type==2){
            socialContactTitle.setText("关注");
        }else {
            socialContactTitle.setText("粉丝");
        }

        socialContactSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped as soon as getData(0) returns, not when its data arrives.
                mAdapter.getData(0);
                socialContactSrl.setRefreshing(false);
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        socialContactRcl.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        socialContactRcl.addItemDecoration(mDividerItemDecoration);
        mAdapter = new ContactAdapter(this,type);
        socialContactRcl.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        socialContactRcl.setAdapter(mAdapter);
        socialContactRcl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动到底部时加载更多
                if (!recyclerView.canScrollVertically(1)) {//1代表向下滚动 -1代表向上滚动
                    mAdapter.getData(1);
                }
            }
        });
    }


    @OnClick(R.id.social_contact_back)
    public void onViewClicked() {
        finish();
    }

}
