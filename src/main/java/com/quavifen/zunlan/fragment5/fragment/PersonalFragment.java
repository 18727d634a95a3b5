/*
 * Shows one of four paged lists of the user's circle content in a pull-to-refresh RecyclerView,
 * chosen by the "tag" argument: 0 for circle posts, 1 for photos, 2 for videos, and any other
 * value for collected entries. Init builds only the adapter for that tag, gives it an empty view
 * and a load-more listener, and then calls getData, which dispatches to the matching loader. All
 * four loaders share page, pagesize and isfirst. A response with errcode 0 replaces the list on
 * page 1 or appends otherwise, advances page, and ends load-more when fewer than pagesize items
 * arrive. Circle posts also get a popup menu whose delete action asks for confirmation, calls the
 * server and removes the row.
 */
package com.quavifen.zunlan.fragment5.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.CircleDetailActivity;
import com.quavifen.zunlan.fragment3.adapter.MyPhotoAdapter2;
import com.quavifen.zunlan.fragment3.adapter.MyVideoAdapter2;
import com.quavifen.zunlan.fragment3.adapter.NocticeAdapter;
import com.quavifen.zunlan.fragment3.adapter.UserCircleFriendAdapter;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiCircleHistory;
import dao.ApiDao.ApiCirclePiclist;
import dao.ApiDao.ApiCircleVideolist;
import dao.ApiDao.ApiExploreList;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

public class PersonalFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Which list this instance shows. Init reads it from the "tag" argument; it stays 0 before
     * that.
     */
    private int pageType = 0;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private List<ApiCirclePiclist.DataBean> photodata = new ArrayList<>();
    private List<ApiCircleVideolist.DataBean> videodata = new ArrayList<>();
    /**
     * Backs the post click, popup and delete handlers by position. Each page-1 response of
     * getHomeData replaces it, and it is the list handed to myUserAdapter.
     */
    private List<ApiCircleHistory.DataBean> homedata = new ArrayList<>();
    /**
     * Null until the first successful collect response. The collect click handler reads entries
     * from it by position.
     */
    private List<ApiExploreList.DataBean> collectData;

    //相册
    private MyPhotoAdapter2 myPhotoAdapter;
    //视频
    private MyVideoAdapter2 myVideoAdapter;
    //个人主页
    private UserCircleFriendAdapter myUserAdapter;
    //收藏
    private NocticeAdapter collectAdapter;

    /**
     * Next page to request. Each loader increments it only on errcode 0, and a refresh resets it
     * to 1 so the next response replaces the list.
     */
    private int page = 1;
    /**
     * Sent as the page size with the photo, video and post requests, and used as the threshold
     * below which a page counts as the last one. getCollect compares against it but does not send
     * it.
     */
    private int pagesize = 10;
    /**
     * Passed to every request except getCollect, and to UserCircleFriendAdapter. Nothing in this
     * class assigns it after the declaration.
     */
    private int userid = 0;
    /**
     * Starts false. When true, getData shows the spinner and hides the list, and the next loader
     * response reverses that and clears the flag.
     */
    boolean isfirst;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.i("onCreateView>>> pageType=" + pageType);
        View view = inflater.inflate(R.layout.fragment_my_circle_change, null);
        unbinder = ButterKnife.bind(this, view);
        Init();
        return view;
    }

    public void Init() {
        // Read before any adapter is built, because the branches below create only the adapter for
        // this value. The other three adapter fields stay null.
        pageType = this.getArguments().getInt("tag");
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes whichever loader runs replace its list instead of appending to it.
                page = 1;
                getData();
            }
        });
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One empty view is inflated and handed to whichever adapter gets built; only its text
        // differs per tag.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        TextView tv_null_text = view.findViewById(R.id.tv_null_text);
        if (pageType == 0) {
            // The adapter starts with null data, and the first getHomeData response supplies its
            // list.
            myUserAdapter = new UserCircleFriendAdapter(null,userid);
            tv_null_text.setText("暂未发过圈子");
            myUserAdapter.setEmptyView(view);
            rvMain.setAdapter(myUserAdapter);
            myUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, rvMain);
            myUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the img_open child opens the popup. It passes the post id and the row
                    // position for a later delete.
                    if (view.getId()==R.id.img_open){
                        showPop(view, homedata.get(position).getId(),position);
                    }
                }
            });
        } else if (pageType == 1) {
            myPhotoAdapter = new MyPhotoAdapter2(null);
            tv_null_text.setText("暂未发过相册");
            myPhotoAdapter.setEmptyView(view);
            rvMain.setAdapter(myPhotoAdapter);
            myPhotoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, rvMain);
        } else if (pageType==2){
            myVideoAdapter = new MyVideoAdapter2(null,0);
            tv_null_text.setText("暂未发过视频");
            myVideoAdapter.setEmptyView(view);
            rvMain.setAdapter(myVideoAdapter);
            myVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, rvMain);
        } else {
            // Reuses the notice list adapter, with the title "收藏", for collected entries.
            collectAdapter = new NocticeAdapter(R.layout.item_collect, null,"收藏",getActivity());
            tv_null_text.setText("暂无收藏");
            collectAdapter.setEmptyView(view);
            rvMain.setAdapter(collectAdapter);
            collectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, rvMain);
        }
        // The first request runs after the adapter exists, because each loader writes straight
        // into its own adapter.
        getData();
        // Only the posts list and the collect list open the detail screen. Photo and video rows
        // get no click handler here.
        if (myUserAdapter!=null){
            myUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the post's detail screen with its id and the logged-in username under
                    // "phone", using request code 1001.
                    Intent intent=new Intent(getActivity(),CircleDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("id", homedata.get(position).getId());
                    bundle.putString("phone",MainFragmentActivity.mainBean.getData().getUsername());
                    intent.putExtras(bundle);
                    startActivityForResult(intent,1001);
                }
            });
        }
        if (collectAdapter!=null){
            collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(getActivity(), CircleDetailActivity.class);
                    Bundle bundle=new Bundle();
                    // Indexes collectData, the list from the most recent page-1 collect response,
                    // which is also the adapter's list.
                    bundle.putInt("id", collectData.get(position).getId() );
                    intent.putExtras(bundle);
                    startActivityForResult(intent,1001);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("onResume>>> pageType=" + pageType);
    }

    public void getData() {
        // The loading state is toggled only while isfirst is true; otherwise the list stays
        // visible during the request.
        if (isfirst) {
            pbLoading.setVisibility(View.VISIBLE);
            srlMain.setVisibility(View.GONE);
        }
        // Uses the same tag mapping as Init, so getData calls the loader whose adapter Init
        // created.
        if (pageType == 0) {
            getHomeData();
        } else if (pageType == 1) {
            getMyAlbum();
        } else if (pageType==2){
            getMyVideo();
        } else {
            getCollect();
        }
    }

    public void getMyAlbum() {
        // Requests the current page of photos. For example, with pagesize 10, a page-2 response of
        // 7 items is appended, page becomes 3, and loadMoreEnd follows because 7 is less than 10.
        // A full page of 10 leaves load-more open.
        new GetCircleDao(getActivity()).getApi_circlePiclist(new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String msg, Object object) {
                ApiCirclePiclist bean = (ApiCirclePiclist) object;
                if (bean.getErrcode() == 0) {
                    if (page == 1) {
                        photodata = bean.getData();
                        myPhotoAdapter.setNewData(photodata);
                    } else {
                        myPhotoAdapter.addData(bean.getData());
                    }
                    // loadMoreComplete runs before the size check, so on a short page loadMoreEnd
                    // then overrides it and paging stops.
                    myPhotoAdapter.loadMoreComplete();
                    page++;
                    if (bean.getData().size() < pagesize) {
                        myPhotoAdapter.loadMoreEnd();
                    }
                } else {
                    // On a non-zero errcode, page stays the same and load-more ends.
                    if (myPhotoAdapter != null) {
                        myPhotoAdapter.loadMoreEnd();
                    }
                }
                if (isfirst) {
                    pbLoading.setVisibility(View.GONE);
                    srlMain.setVisibility(View.VISIBLE);
                    isfirst = false;
                }
                // Stops the refresh spinner in the callback, which covers both refresh and
                // load-more requests. srlMain is null once onDestroyView has unbound the views.
                if (srlMain!= null) {
                    srlMain.setRefreshing(false);
                }
            }
        }, page, pagesize, MainFragmentActivity.mainBean.getData().getUserkey(),userid);
    }

    public void getMyVideo(){
        // Follows the same flow as getMyAlbum but for videos. Here page is advanced before
        // loadMoreComplete.
        new GetCircleDao(getActivity()).getApi_circleVideolist(new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String msg, Object object) {
                ApiCircleVideolist bean = (ApiCircleVideolist) object;
                if (bean.getErrcode() == 0) {
                    if (page == 1) {
                        videodata = bean.getData();
                        myVideoAdapter.setNewData(videodata);
                    } else {
                        myVideoAdapter.addData(bean.getData());
                    }
                    page++;
                    myVideoAdapter.loadMoreComplete();
                    if (bean.getData().size() < pagesize) {
                        myVideoAdapter.loadMoreEnd();
                    }
                } else {
                    if (myVideoAdapter != null) {
                        myVideoAdapter.loadMoreEnd();
                    }
                }
                if (isfirst) {
                    pbLoading.setVisibility(View.GONE);
                    srlMain.setVisibility(View.VISIBLE);
                    isfirst = false;
                }
                if (srlMain!= null) {
                    srlMain.setRefreshing(false);
                }
            }
        }, page, pagesize, MainFragmentActivity.mainBean.getData().getUserkey(),userid);
    }

    public void getHomeData() {
        // Follows the same flow for the user's circle posts. This request passes 0 where the photo
        // and video requests pass the user key.
        new GetCircleDao(getActivity()).getApi_circleHistory(new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String msg, Object object) {
                ApiCircleHistory bean = (ApiCircleHistory) object;
                if (bean.getErrcode() == 0) {
                    if (page == 1) {
                        // homedata becomes the list given to setNewData. initDel later removes
                        // from it by position and then notifies the adapter.
                        homedata = bean.getData();
                        myUserAdapter.setNewData(homedata);
                    } else {
                        myUserAdapter.addData(bean.getData());
                    }
                    page++;
                    myUserAdapter.loadMoreComplete();
                    if (bean.getData().size() < pagesize) {
                        myUserAdapter.loadMoreEnd();
                    }
                } else {
                    if (myUserAdapter != null) {
                        myUserAdapter.loadMoreEnd();
                    }
                }
                if (isfirst) {
                    pbLoading.setVisibility(View.GONE);
                    srlMain.setVisibility(View.VISIBLE);
                    isfirst = false;
                }
                if (srlMain!= null) {
                    srlMain.setRefreshing(false);
                }
            }
        }, page, pagesize,0,userid);
    }

    public void getCollect() {
        // Collected entries come from getFabulousCollection with the type "collectionlist". The
        // request sends the user key and page, but no page size and no user id.
        new GetCircleDao(getActivity()).getFabulousCollection(MainFragmentActivity.mainBean.getData().getUserkey(), page,"collectionlist", new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String msg, Object object) {
                ApiExploreList bean = (ApiExploreList) object;
                if (bean.getErrcode() == 0) {
                    if (page == 1) {
                        collectData = bean.getData();
                        collectAdapter.setNewData(collectData);
                    } else {
                        collectAdapter.addData(bean.getData());
                    }
                    collectAdapter.loadMoreComplete();
                    page++;
                    if (bean.getData().size() < pagesize) {
                        collectAdapter.loadMoreEnd();
                    }
                } else {
                    // getData calls this loader only when Init built collectAdapter, so the
                    // adapter is set here.
                    collectAdapter.loadMoreEnd();
                }
                if (isfirst) {
                    pbLoading.setVisibility(View.GONE);
                    srlMain.setVisibility(View.VISIBLE);
                    isfirst = false;
                }
                if (srlMain!= null) {
                    srlMain.setRefreshing(false);
                }
            }
        });
    }
    //个人朋友圈更多操作
    private void showPop(View view, int id, int position) {
        //　窗体布局
        final PopupWindow mPopupWindow = new PopupWindow(getActivity());
        // pop_screen supplies the two rows that the clicks below look up, ll_1 for delete and ll_2
        // for share.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_screen, null);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set, which older platform versions need before outside touches
        // can dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_screen);
        mPopupWindow.setFocusable(true);//获得焦点
        mPopupWindow.setTouchable(true);     //设置PopupWindow可触摸区域
        mPopupWindow.setOutsideTouchable(true);  //外部区域可触摸
        LinearLayout llDelete = contentView.findViewById(R.id.ll_1);   //删除
        LinearLayout llShare = contentView.findViewById(R.id.ll_2);  //分享
        // Delete opens the confirmation dialog with the captured id and position, then dismisses
        // the popup.
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDel(id,position);
                mPopupWindow.dismiss();
            }
        });
        // Share only shows a toast and closes the popup.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toasty.normal(getActivity(),"分享还在开发中").show();
                mPopupWindow.dismiss();
            }
        });
        //显示位置
        mPopupWindow.showAsDropDown(view, 0, 0);
    }
    /**
     * Asks for confirmation first. The positive button sends ApiCircleDel with the post id, and a
     * non-zero errcode shows the server message as an error toast while leaving the list
     * unchanged.
     */
    private void initDel(int id,int position) {
        new MaterialDialog.Builder(getActivity())
                .title("删除确认")
                .content("你确定要删除么？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        new GetCircleDao(getActivity()).ApiCircleDel(new GetCircleDao.OkGoFinishListener() {
                            @Override
                            public void onSuccess(String msg, Object object) {

                                PubResult bean= (PubResult) object;
                                if (bean.getErrcode()==0){
                                    // position is the row index captured when the popup opened,
                                    // and it is applied to homedata before the adapter redraws.
                                    homedata.remove(position);
                                    myUserAdapter.notifyDataSetChanged();
                                    Toasty.success(getActivity(),bean.getMessage()).show();
                                }else {
                                    Toasty.error(getActivity(),bean.getMessage()).show();
                                }
                            }
                        },id);
                    }
                })
                .show();
    }
}
