/*
 * Lets the user tick friends in a paged contact list and returns the ticked ones to the caller.
 * getData fetches page `page` with pagesize rows. Page 1 replaces the list, later pages are
 * appended, and page advances only after a successful reply. Pull-to-refresh resets page to 1,
 * reaching the end of the list asks for the next page, and tapping a row toggles its isCheck. The
 * done label puts the adapter's checked friends under the "Ids" extra with RESULT_OK. With nothing
 * checked it only shows a toast.
 */
package com.quavifen.zunlan.fragment3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.ChoiceFriendAdapter;

import dao.ApiDao.GetContactList;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetCircleDao;

public class ChoiceFriendActivity extends AppCompatActivity {

    private GetCircleDao getCircleDao;
    private ChoiceFriendAdapter mAdapter;
    private List<GetContactList.DataBean> mList;
    /**
     * Next page to request, starting at 1. For example, after pages 1 and 2 have loaded it is 3.
     */
    private int page = 1;
    private int pagesize = 10;
    private int type;
    @BindView(R.id.social_contact_title)
    TextView socialContactTitle;
    @BindView(R.id.social_contact_rcl)
    FamiliarRecyclerView socialContactRcl;
    @BindView(R.id.social_contact_srl)
    SwipeRefreshLayout socialContactSrl;
    @BindView(R.id.tv_wancheng)
    TextView tv_wancheng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialcontact);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        getCircleDao = new GetCircleDao(this);
        socialContactTitle.setText("好友");
        tv_wancheng.setVisibility(View.VISIBLE);
        socialContactSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        // 为列表设置管理器 -- LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        socialContactRcl.setLayoutManager(manager);

        mAdapter = new ChoiceFriendAdapter(null);

        socialContactRcl.setEmptyView(View.inflate(ChoiceFriendActivity.this, R.layout.empty_view, null));
        // 为列表设置适配器
        socialContactRcl.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's flag and redraws only that row.
                mList.get(position).setCheck(!mList.get(position).isCheck);
                mAdapter.notifyItemChanged(position);

            }
        });
        // 设置上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, socialContactRcl);

        getData();
    }

    public void getData() {
        // Captures the page this request asks for, so the reply can be compared with page when it
        // returns.
        final int requested = page;
        getCircleDao.getContactList(1, page, pagesize, new GetCircleDao.OkGoFinishListener<GetContactList>() {
            @Override
            public void onSuccess(String body, GetContactList contacts) {
                // A reply for another page than the one now due (a load-more overtaken by a
                // refresh) is dropped.
                if (requested != page) {
                    return;
                }
                // A non-zero errcode leaves page unchanged, so the next load-more asks for the
                // same page again.
                if (contacts.getErrcode() == 0) {
                    if (page == 1) {
                        mList = contacts.getData();
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.addData(contacts.getData());
                    }
                    // page is incremented only after the data is in. For example, a refresh sets
                    // page to 1, the reply shows that page, and page then becomes 2.
                    page++;
                    mAdapter.loadMoreComplete();
                    // When the server marks this as the last page, load-more is switched off so
                    // further scrolling stops asking.
                    if (contacts.getIsend()) {
                        mAdapter.loadMoreEnd();
                    }
                }
                // Runs for every reply that passes the page check, whether errcode is zero or not.
                if (socialContactSrl != null)
                    socialContactSrl.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.social_contact_back, R.id.tv_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.social_contact_back:
                finish();
                break;
            case R.id.tv_wancheng:
                // Finishing with nothing ticked is refused, so the caller receives no result in
                // that case.
                if (mAdapter.getCheckedFriends().size()==0){
                    Toasty.normal(ChoiceFriendActivity.this,"请先选择@的好友").show();
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("Ids", mAdapter.getCheckedFriends());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

}
