/*
 * Lists the photos for the user key in MainFragmentActivity.mainBean, fetched through GetCircleDao
 * ten rows per page. onCreate sets the title bar, sends the first request, then builds the adapter
 * and scroll listener. Each reply appends to data, which the adapter shows, and advances page.
 * More pages are asked for whenever the list rests with its last row visible, until isend says the
 * end was reached.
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
import com.quavifen.zunlan.fragment3.adapter.MyPhotoAdapter;
import com.quavifen.zunlan.pub.BaseInterface;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiCirclePiclist;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

public class MyPhotoActivity extends AppCompatActivity implements BaseInterface {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lv_main)
    ListView lvMain;
    private List<ApiCirclePiclist.DataBean> data = new ArrayList<>();
    /**
     * Created once around data in InitViewDataSet, right after the first request is sent.
     * onSuccess calls notifyDataSetChanged on it, so it has to be set before any reply is handled.
     */
    private MyPhotoAdapter mAdapter;
    private int page = 1;
    private int pagesize = 10;

    private boolean isend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        ButterKnife.bind(this);
        SetTitleBar();
        // Init runs asynchronously; the list is built here once and filled as replies arrive.
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("我的相册");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {
        // Example: two idle events both send page 2. The first reply sets page to 3, so the
        // second, still holding 2, is ignored.
        final int requested = page;
        GetCircleDao dao=new GetCircleDao(this);
        dao.getApi_circlePiclist(new GetCircleDao.OkGoFinishListener<ApiCirclePiclist>() {
            @Override
            public void onSuccess(String body, ApiCirclePiclist bean) {
                // A reply for a page already loaded (the list went idle twice) is dropped.
                if (requested != page) {
                    return;
                }
                if (bean.getErrcode() == 0) {
                    // Init itself never checks isend; only the scroll listener stops asking once
                    // this is exactly "true".
                    isend=bean.getIsend().equals("true");
                    data.addAll(bean.getData());
                    // The adapter set once in onCreate shows the accumulated data in place.
                    mAdapter.notifyDataSetChanged();
                    page+=1;
                } else {
                    // An error leaves page unchanged, so the same page is tried at the next idle
                    // event. Unlike the history fragments, every error is shown, even before any
                    // row is loaded.
                    Toasty.error(getApplicationContext(), bean.getMessage()).show();
                }
            }
        },page,pagesize, MainFragmentActivity.mainBean.getData().getUserkey(),0);
    }

    @Override
    public void InitViewDataSet() {
        mAdapter=new MyPhotoAdapter(this,data);
        lvMain.setAdapter(mAdapter);
        lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    // Example: with the adapter reporting 20 rows, stopping with position 19
                    // visible sends the request for page 3.
                    if(lvMain.getLastVisiblePosition()==mAdapter.getCount()-1){
                        if(!isend){
                            Init();
                        }else{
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
