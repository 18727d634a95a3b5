/*
 * Lists the user's certified vehicle owners in a pull-to-refresh list and lets each row be deleted
 * or edited. onCreate binds the views and creates the GetListDao, then runs SetTitleBar, Init and
 * InitViewDataSet in that order, because Init builds the adapter and listeners that
 * InitViewDataSet's reply relies on. Each successful load replaces dataList and cardflag, which
 * the row handlers later read by position. A successful delete reloads the whole list. Editing
 * opens CertificationCaruserActivity with the row's id; the add button opens it without one.
 */
package com.quavifen.zunlan.fragment3.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.CertificationCaruserActivity;
import com.quavifen.zunlan.fragment3.adapter.CertificationCaruserListAdapter;
import com.quavifen.zunlan.fragment5.Fragment5;
import com.quavifen.zunlan.pub.BaseInterface;

import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetListDao;
import operation.ParameterBean.CfcarownerlistBean;

import tool.PUB;

/**
 * 认证车主列表
 */
public class CertificationCaruserListActivity extends AppCompatActivity implements BaseInterface {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_click_add)
    TextView tvClickAdd;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;

    /**
     * Flag from the latest list reply, passed on to the edit screen. It stays 0 until the first
     * successful load.
     */
    int cardflag;
    private GetListDao getListDao;
    private CertificationCaruserListAdapter mAdapter;
    /**
     * Rows from the latest reply. This is the same list handed to the adapter, so positions
     * reported by the adapter index it directly.
     */
    private List<CfcarownerlistBean.DataBean.CfcarBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_caruser_list);

        ButterKnife.bind(this);
        getListDao = new GetListDao(this);
        SetTitleBar();
        Init();
        InitViewDataSet();

    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("认证车主");
    }

    @Override
    public void Init() {

        // 为列表设置管理器 -- LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.setLayoutManager(manager);

        // Starts with no data, so the empty view shows until the first reply arrives.
        mAdapter = new CertificationCaruserListAdapter(null);
        mAdapter.setEmptyView(View.inflate(CertificationCaruserListActivity.this, R.layout.empty_view, null));
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                Intent intent;
                switch (view.getId()) {
                    case R.id.tv_del:
                        // The delete request is sent only from the dialog's confirm callback.
                        PUB.showNormalDialogOne(CertificationCaruserListActivity.this, "删除", "是否删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getListDao.Cfcarowner_Dele(new GetListDao.OkGoFinishListener() {
                                    @Override
                                    public void onSuccess(String json, Object reply) {
                                        PubResult result = (PubResult) reply;
                                        if (result.getErrcode() == 0) {
                                            // On success the list is fetched again instead of
                                            // removing the row locally, which keeps adapter
                                            // positions in step with dataList.
                                            InitViewDataSet();
                                        }
                                        // The server's message is shown whatever the errcode, so
                                        // both success and refusal are reported.
                                        Toasty.normal(CertificationCaruserListActivity.this, result.getMessage()).show();
                                    }

                                }, dataList.get(position).getId());
                            }
                        }, null);

                        break;
                    case R.id.tv_edit:
                        intent = new Intent(CertificationCaruserListActivity.this, CertificationCaruserActivity.class);
                        // Passing the row id tells the detail screen to edit an existing owner.
                        intent.putExtra("id", dataList.get(position).getId());
                        intent.putExtra("cardflag",cardflag);
                        startActivity(intent);
                        break;
                }
            }
        });

        //设置下拉刷新
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                InitViewDataSet();
            }
        });

    }

    @Override
    public void InitViewDataSet() {
        getListDao.getApi_Cfcarownerlist(new GetListDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String json, Object reply) {
                CfcarownerlistBean cfcarownerlistBean = (CfcarownerlistBean) reply;
                if (cfcarownerlistBean.getErrcode() == 0) {
                    // cardflag and dataList are updated only when errcode is 0. A failed reply
                    // leaves the previous rows on screen.
                    cardflag=cfcarownerlistBean.getData().getCardflag();
                    dataList = cfcarownerlistBean.getData().getCfcar();
                    mAdapter.setNewData(dataList);
                }
                // The spinner is stopped even when errcode is non-zero, so pull-to-refresh ends
                // whether or not the data changed.
                if (srlMain != null) {
                    srlMain.setRefreshing(false);
                }


            }

            @Override
            public void onError(String error) {
                if (srlMain != null) {
                    srlMain.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Both bound views arrive here, and the view id decides between closing the screen and opening
     * the add screen.
     */
    @OnClick({R.id.ll_left, R.id.tv_click_add})
    public void onViewClicked(View view) {

        Intent intent;

        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_click_add:

                // Adding reads cardflag from Fragment5.ownerInfo rather than from this screen's list;
                // until the me tab has loaded it the tap does nothing.
                if (Fragment5.ownerInfo != null) {
                    intent = new Intent(this, CertificationCaruserActivity.class);
                    intent.putExtra("cardflag",Fragment5.ownerInfo.getCardflag());

                    startActivity(intent);
                }
                break;
        }
    }
}
