/*
 * Shows one of several paged lists for the signed-in user, chosen by the "tag" extra, which also
 * sets the title, the row layout, the request type and the empty-view text. onCreate binds the
 * views, then Init builds the adapter and wires load-more, swipe-to-refresh and item clicks. Init
 * and the load-more and refresh listeners all lead into InitViewDataSet. That method requests the
 * current page through GetCircleDao and, when the reply comes, replaces or appends rows, advances
 * page and records whether more pages remain. After construction, page and isend change only in
 * the reply handler and the refresh listener, and isfirst only in the reply handler.
 */
package com.quavifen.zunlan.fragment3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.NocticeAdapter;
import com.quavifen.zunlan.pub.BaseInterface;

import dao.ApiDao.ApiExploreList;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

public class UserNoticeActivity extends AppCompatActivity implements BaseInterface {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private String title;
    private NocticeAdapter adapter;
    private List<ApiExploreList.DataBean> data;
    private GetCircleDao getCircleDao;
    private int page = 1; //当前的分页页面
    private int pagesize = 10;//每页展示的数据量
    /**
     * Becomes true once the server reports the last page. While it is set, load-more is answered
     * with loadMoreEnd and no call is made, until a refresh resets it.
     */
    private boolean isend = false;

    /**
     * Keeps the progress bar in place of the list until the first accepted reply arrives; that
     * reply also installs the empty view.
     */
    boolean isfirst = true;


    /**
     * Reads title, so it works only after Init has read the extra.
     */
    @Override
    public void SetTitleBar() {
        tvTitle.setText(title);
    }

    /**
     * 各种数据初始化
     */
    @Override
    public void Init() {
        // The "tag" extra is required: getItemLayout, getType and getEmptyString call equals on
        // it, so a missing extra makes Init fail.
        Intent intent = getIntent();
        title = intent.getStringExtra("tag");
        getCircleDao = new GetCircleDao(this);
        data = new ArrayList<>();
        adapter = new NocticeAdapter(getItemLayout(title), data, title, this);
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        rvNotice.setAdapter(adapter);
        rvNotice.setHasFixedSize(true);
        // The first page is requested at once, while isfirst still hides the list behind the
        // progress bar.
        InitViewDataSet();

        //滑动到底部执行动作
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                InitViewDataSet();
            }
        }, rvNotice);
        //刷新动作
        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting page and isend before the request makes the reply replace the rows
                // instead of appending them, and lets paging resume after an earlier last page.
                page = 1;
                isend = false;
                InitViewDataSet();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of the "通知消息" list open nothing; every other list opens the circle detail
                // for the row's id.
                if (title.equals("通知消息"))
                    return;
                Intent intent = new Intent(UserNoticeActivity.this, CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void InitViewDataSet() {
        if (isfirst) {
            srlNotice.setVisibility(View.GONE);
            pbLoading.setVisibility(View.VISIBLE);
        }
        if (!isend) {
            // The call runs asynchronously. A reply for another page than the one now due (a
            // load-more overtaken by a refresh) is dropped.
            final int requested = page;
            // The user key comes from the static MainFragmentActivity.mainBean, which must already
            // be filled when this screen loads.
            getCircleDao.getFabulousCollection(MainFragmentActivity.mainBean.getData().getUserkey(), page, getType(title),
                    new GetCircleDao.OkGoFinishListener<ApiExploreList>() {
                        @Override
                        public void onSuccess(String body, ApiExploreList reply) {
                            if (requested != page) {
                                return;
                            }
                            if (reply.getErrcode() == 0) {
                                // Only the exact string "true" ends paging; any other value keeps
                                // load-more on.
                                isend = reply.getIsend().equals("true");
                                if (page == 1) {
                                    data = reply.getData();
                                    adapter.setNewData(data);
                                } else {
                                    adapter.addData(reply.getData());
                                }
                                // page advances only when errcode is 0, so after an error the next
                                // call asks for the same page number again.
                                page++;
                                adapter.loadMoreComplete();
                                // A short page also ends loading even when isend is false. With 23
                                // results the replies bring 10, 10 and 3 rows, and the third,
                                // having fewer than 10, calls loadMoreEnd.
                                if (reply.getData().size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // A non-zero errcode stops load-more and leaves page and the rows
                                // as they were.
                                adapter.loadMoreEnd();
                            }
                            // Runs on the first accepted reply whether errcode was 0 or not. The
                            // empty view is set only at this point, so the empty message cannot
                            // show before any data has been fetched.
                            if (isfirst) {
                                pbLoading.setVisibility(View.GONE);
                                srlNotice.setVisibility(View.VISIBLE);
                                isfirst = false;
                                View emptyView = LayoutInflater.from(UserNoticeActivity.this).inflate(R.layout.view_empty, null);
                                TextView emptyText = emptyView.findViewById(R.id.tv_null_text);
                                emptyText.setText(getEmptyString(title));
                                adapter.setEmptyView(emptyView);
                            }
                        }
                    });
        } else {
            adapter.loadMoreEnd();
        }
        // This runs right after the request is issued, not when the reply comes, so the refresh
        // spinner stops without waiting for the network.
        srlNotice.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before bind looks up the views, Init needs the bound views, and
        // SetTitleBar needs the title that Init reads.
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        Init();
        SetTitleBar();
    }

    /**
     * Tapping the left area of the title bar closes the screen.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }

    int getItemLayout(String tag) {
        if (tag.equals("通知消息") || tag.equals("@我的"))
            return R.layout.item_notice;
        return R.layout.item_collect;
    }

    String getType(String tag) {
        if (tag.equals("通知消息")) {
            return "notice";
        } else if (tag.equals("获赞")) {
            return "zanlist";
        } else if (tag.equals("评论")) {
            return "commentlsit";
        } else {
            return "forwardlist";
        }
    }

    /**
     * Falls through like getType, so an unlisted tag gets the "暂时无人@我" text.
     */
    String getEmptyString(String tag) {
        if (tag.equals("通知消息")) {
            return "暂未收到通知消息";
        } else if (tag.equals("获赞")) {
            return "暂无获赞";
        } else if (tag.equals("评论")) {
            return "暂时无人评论";
        } else {
            return "暂时无人@我";
        }
    }

}
