/*
 * Shows the user's points history in a ListView, loaded page by page through GetListDao with ten
 * rows per page. Init fetches the current page unless the server has reported the end. A
 * successful response replaces the list on page 1 or appends to it otherwise, then InitViewDataSet
 * sets up the adapter and scroll listener the first time and refreshes the adapter after. When
 * scrolling stops with the last row visible, that listener increments page and calls Init again,
 * which closes the loop.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.adapter.MyIntegralAdapter;
import com.quavifen.zunlan.pub.BaseInterface;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiMyuserinfoMyscoreslist;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetListDao;

public class MyIntegralActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lv_main)
    ListView lvMain;

    private MyIntegralAdapter mAdapter;
    /**
     * A 1-based page number sent with each request; a failed further page steps it back.
     */
    private int page = 1;
    private int pagesize = 10;
    private boolean isend = false;    //是否完成加载
    /**
     * The rows of every page loaded so far; the one adapter is built over this same list.
     */
    private List<ApiMyuserinfoMyscoreslist.DataBean> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("我的积分");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void Init() {
        if (!isend) {
            new GetListDao(this).getApi_myuserinfoMyscoreslist(new GetListDao.OkGoFinishListener() {

                @Override
                public void onSuccess(String TAG, Object object) {
                    ApiMyuserinfoMyscoreslist bean = (ApiMyuserinfoMyscoreslist) object;
                    if (bean.getErrcode() == 0) {
                        // Only the exact string "true" ends paging; any other value keeps further
                        // pages loadable.
                        isend = bean.getIsend().equals("true");
                        // Page 1 discards earlier rows so the first page starts a fresh list;
                        // later pages are appended.
                        if (page == 1 & data != null) {
                            data.clear();
                        }
                        data.addAll(bean.getData());
                        InitViewDataSet();
                    } else {
                        // On an error code nothing is appended and isend keeps its previous value;
                        // a further page goes back, so the next scroll asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        Toasty.error(getApplicationContext(), bean.getMessage()).show();
                    }
                }
            }, page, pagesize);
        }
    }

    @Override
    public void InitViewDataSet() {
        // Later pages only refresh the adapter over the same list, so the list keeps its place.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new MyIntegralAdapter(this, data);
        lvMain.setAdapter(mAdapter);
        lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (lvMain.getLastVisiblePosition() == mAdapter.getCount() - 1) {
                        // Reached when scrolling has stopped and the last visible position equals
                        // the adapter's last index. Example: after a first page of 10 rows the
                        // count is 10, so stopping with index 9 visible requests page 2. With an
                        // empty list both sides are -1, so another page is requested too.
                        if (!isend) {
                            page++;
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
