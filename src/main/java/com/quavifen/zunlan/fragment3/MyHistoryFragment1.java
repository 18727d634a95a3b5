package com.quavifen.zunlan.fragment3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.adapter.MyHistoryAdapter;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiCircleHistory;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

/**
 * History list for type 0, loaded page by page as the list is scrolled to its last row.
 */
public class MyHistoryFragment1 extends Fragment {
    @BindView(R.id.lv_main)
    ListView lvMain;
    private List<ApiCircleHistory.DataBean> data = new ArrayList<>();
    private MyHistoryAdapter mAdapter = null;
    private int page = 1;
    private int pagesize = 10;
    private boolean isend = false;
    /**
     * Type is passed to the history request and selects which kind of history is listed.
     */
    private int type=0;//0 话题 1.保存 2.相册

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_history, null);
        ButterKnife.bind(this, view);
        // The scroll listener is attached before the first request; it reads the list's own count,
        // as mAdapter stays null until the first successful page arrives.
        InitViewDataSet();
        Init();
        return view;
    }

    public void Init() {

        // Once the server reports the end, no further requests are sent.
        if (!isend) {
            final int requested = page;
            GetCircleDao dao = new GetCircleDao(getActivity());
            dao.getApi_circleHistory(new GetCircleDao.OkGoFinishListener<ApiCircleHistory>() {
                @Override
                public void onSuccess(String body, ApiCircleHistory bean) {
                    // A reply for a page already loaded (the scroll settled twice) is dropped.
                    if (requested != page) {
                        return;
                    }
                    if (bean.getErrcode() == 0) {
                        // Only the exact string "true" ends paging; any other value keeps it open.
                        isend = bean.getIsend().equals("true");
                        // On page 1 the list is emptied and a new adapter is built around the same
                        // list and set once, so later pages append to what it shows in place.
                        if (page == 1 & data != null) {
                            data.clear();
                            mAdapter=new MyHistoryAdapter(getActivity(),data);
                            lvMain.setAdapter(mAdapter);
                        }
                        data.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                        // Page advances only after a successful reply, so a failed page is
                        // requested again on the next scroll.
                        page++;
                    } else if (data.size() > 0) {
                        Toasty.error(getActivity(), bean.getMessage()).show();
                    }
                }
            }, page, pagesize, type, 0);
        }else{
            Logger.d("滑动到了底部>>>加载完毕");
        }
    }

    public void InitViewDataSet() {
        lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    // Loads more when the scroll settles with the last adapter row visible.
                    if(lvMain.getLastVisiblePosition()==lvMain.getCount()-1){
                        Init();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
