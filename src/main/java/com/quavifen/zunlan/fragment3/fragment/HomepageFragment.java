/*
 * Shows one user's paged list of circle posts, photos or videos in a pull-to-refresh RecyclerView,
 * with the kind picked once from the "tag" argument. Init builds the matching adapter and wires up
 * refresh, load-more and item clicks, each of which calls getData, which routes to one of three
 * loaders. Each loader asks GetCircleDao for the current page. On success, page 1 replaces the
 * adapter's data and later pages append; page then advances, and a short page ends load-more. The
 * page counter is shared state: refresh and the follow/unfollow events set it back to 1 before
 * reloading.
 */
package com.quavifen.zunlan.fragment3.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.CircleDetailActivity;
import com.quavifen.zunlan.fragment3.adapter.MyPhotoAdapter2;
import com.quavifen.zunlan.fragment3.adapter.MyVideoAdapter2;
import com.quavifen.zunlan.fragment3.adapter.UserCircleFriendAdapter;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiCircleHistory;
import dao.ApiDao.ApiCirclePiclist;
import dao.ApiDao.ApiCircleVideolist;
import dao.EventBusDao.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomepageFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView; Event treats null as a sign that the views are not
     * built yet.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;

    private UserCircleFriendAdapter myUserAdapter;
    private MyPhotoAdapter2 myPhotoAdapter;
    private MyVideoAdapter2 myVideoAdapter;
    /**
     * Whose items are listed; read from the "userid" argument and passed to every request and to
     * the circle adapter.
     */
    private int userid;
    /**
     * 0 means circle history, 1 means photos and any other value means videos; Init sets it from
     * the "tag" argument.
     */
    private int pageType = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvMain and srlMain through HomepageFragment_ViewBinding, which is why the loaders
        // check srlMain before using it.
        unbinder.unbind();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.i("onCreateView>>> pageType=" + pageType);
        View view = inflater.inflate(R.layout.fragment_my_circle_change, null);
        // Must run before Init, which uses rvMain and srlMain.
        unbinder = ButterKnife.bind(this, view);
        Init();
        return view;
    }

    public void Init() {
        // Needs arguments to be set; pageType and userid are read here, when the view is built.
        pageType = getArguments().getInt("tag");
        userid = getArguments().getInt("userid");

        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the loader replaces the list instead of appending to it.
                page = 1;
                getData();
            }
        });

        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One empty view per list; only its text differs by list type.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        TextView emptyText = empty.findViewById(R.id.tv_null_text);

        if (pageType == 0) {
            // Starts with no data; the first getData fills it.
            myUserAdapter = new UserCircleFriendAdapter(null, userid);
            emptyText.setText("该用户暂未发过圈子");
            myUserAdapter.setEmptyView(empty);
            rvMain.setAdapter(myUserAdapter);

            // Fires when the list scrolls near its end; getData then requests the page that the
            // last successful load advanced to.
            myUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, rvMain);

        } else if (pageType == 1) {
            myPhotoAdapter = new MyPhotoAdapter2(null);
            emptyText.setText("该用户暂未发过相册");
            myPhotoAdapter.setEmptyView(empty);
            rvMain.setAdapter(myPhotoAdapter);

            myPhotoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, rvMain);

        } else {
            myVideoAdapter = new MyVideoAdapter2(null, 0);
            emptyText.setText("该用户暂未发过视频");
            myVideoAdapter.setEmptyView(empty);
            rvMain.setAdapter(myVideoAdapter);

            myVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, rvMain);
        }

        // Initial load of the page currently held in page.
        getData();


        // Only the circle list opens a detail screen; photo and video items get no click handler
        // here.
        if (myUserAdapter != null) {
            myUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Takes the post id from homedata at the clicked position and sends it as the
                    // "id" extra, with request code 1001.
                    bundle.putInt("id", homedata.get(position).getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1001);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("onResume>>> pageType=" + pageType);
    }

    private List<ApiCirclePiclist.DataBean> photodata = new ArrayList<>();
    private List<ApiCircleVideolist.DataBean> videodata = new ArrayList<>();
    private List<ApiCircleHistory.DataBean> homedata = new ArrayList<>();
    /**
     * page is the 1-based page to request next; pagesize is both the request size and the
     * threshold for "no more pages".
     */
    private int page = 1, pagesize = 10;

    public void getData() {
        if (pageType == 0) {
            getHomeData();
        } else if (pageType == 1) {
            getMyAlbum();
        } else {
            getMyVideo();
        }
    }

    public void getMyAlbum() {
        // Requests page and pagesize with the user key from MainFragmentActivity.mainBean and the
        // listed user's id; the callback receives the reply parsed as ApiCirclePiclist.
        new GetCircleDao(getActivity()).getApi_circlePiclist(new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String body, Object object) {
                ApiCirclePiclist dataBean = (ApiCirclePiclist) object;
                if (dataBean.getErrcode() == 0) {
                    if (page == 1) {
                        // The received list becomes both photodata and the adapter's data.
                        photodata = dataBean.getData();
                        myPhotoAdapter.setNewData(photodata);
                    } else {
                        myPhotoAdapter.addData(dataBean.getData());
                    }
                    // Advanced only on success, so after a failed reply the next load-more asks
                    // for the same page again.
                    page++;
                    myPhotoAdapter.loadMoreComplete();
                    // Example: with pagesize 10, a page of 10 items leaves load-more open for the
                    // next page, while a page of 7 means the end was reached and load-more stops.
                    if (dataBean.getData().size() < pagesize) {
                        myPhotoAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-zero errcode stops load-more without touching the data or the page
                    // counter.
                    if (myPhotoAdapter != null) {
                        myPhotoAdapter.loadMoreEnd();
                    }
                }
                // srlMain is null once the view is unbound, so the spinner is only cleared while
                // the view exists.
                if (srlMain != null) {
                    srlMain.setRefreshing(false);
                }
            }
        }, page, pagesize, MainFragmentActivity.mainBean.getData().getUserkey(), userid);
    }

    public void getMyVideo() {
        // Same flow as getMyAlbum, but for videos, with ApiCircleVideolist and myVideoAdapter.
        new GetCircleDao(getActivity()).getApi_circleVideolist(new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String body, Object object) {
                ApiCircleVideolist dataBean = (ApiCircleVideolist) object;
                if (dataBean.getErrcode() == 0) {
                    if (page == 1) {
                        videodata = dataBean.getData();
                        myVideoAdapter.setNewData(videodata);
                    } else {
                        myVideoAdapter.addData(dataBean.getData());
                    }
                    page++;
                    myVideoAdapter.loadMoreComplete();
                    if (dataBean.getData().size() < pagesize) {
                        myVideoAdapter.loadMoreEnd();
                    }
                } else {
                    if (myVideoAdapter != null) {
                        myVideoAdapter.loadMoreEnd();
                    }
                }
                if (srlMain != null) {
                    srlMain.setRefreshing(false);
                }
            }
        }, page, pagesize, MainFragmentActivity.mainBean.getData().getUserkey(), userid);
    }


    public void getHomeData() {
        // Same paging flow for the circle history list; unlike the other two loaders, it passes 0
        // in the user key position.
        new GetCircleDao(getActivity()).getApi_circleHistory(new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String body, Object object) {
                ApiCircleHistory dataBean = (ApiCircleHistory) object;
                if (dataBean.getErrcode() == 0) {
                    if (page == 1) {
                        homedata = dataBean.getData();
                        // homedata is kept because the item click handler reads post ids from it.
                        myUserAdapter.setNewData(homedata);
                    } else {
                        myUserAdapter.addData(dataBean.getData());
                    }
                    page++;
                    myUserAdapter.loadMoreComplete();
                    if (dataBean.getData().size() < pagesize) {
                        myUserAdapter.loadMoreEnd();
                    }
                } else {
                    if (myUserAdapter != null) {
                        myUserAdapter.loadMoreEnd();
                    }
                }
                if (srlMain != null) {
                    srlMain.setRefreshing(false);
                }
            }
        }, page, pagesize, 0, userid);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so events can arrive while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
        // A sticky event delivered at register() in onCreate comes before Init, which reads the
        // page type and user id and loads page 1 itself.
        if (unbinder == null) {
            return;
        }
        // Both messages reset paging and reload whichever list this fragment shows; any other
        // message is ignored.
        switch (message.message) {
            case "关注后刷新":
                page = 1;
                getData();
                break;
            case "取关后刷新":
                page = 1;
                getData();
                break;
            default:
                break;
        }
    }
}
