/*
 * Home page fragment. On creation it fetches the index data and, from the response, fills a
 * banner, two horizontal lists, the featured news picture and the city label. The fetched lists
 * stay in fields that the banner and news clicks read later, so those clicks act on the latest
 * successful response. The chosen city lives in PubData and in shared preferences; picking a city
 * in the dialog writes both and calls Init again to reload the page. Other taps open web pages
 * through WebCoreAction, start activities or switch the host activity's tab.
 */
package com.quavifen.zunlan.fragment1;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment1.adapter.ClubAdapter;
import com.quavifen.zunlan.fragment1.adapter.HotAdapter;
import com.quavifen.zunlan.fragment5.ClubActivity;
import com.quavifen.zunlan.pub.dialog.ServiceDialog;
import com.quavifen.zunlan.user.LoginActivity;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import config.PubData;
import config.Urls;

import dao.ApiDao.ApiAppindexList;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import open.tbs.WebCoreAction;

import operation.GetInitializeData;
import operation.GetListDao;

import tool.PUB;
import tool.PicassoImageLoader;

/**
 * Description:首页
 */
public class Fragment1 extends Fragment {

    /**
     * This field has the same name as its type, so the Banner.xxx calls below resolve to this
     * field's instance methods, not to static members.
     */
    @BindView(R.id.banner)
    Banner Banner;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btn_news_more)
    Button btnNewsMore;
    @BindView(R.id.img_news_pic)
    ImageView imgNewsPic;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_subtitle)
    TextView tvNewsSubtitle;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_club)
    RecyclerView rvClub;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.img_swpc)
    ImageView imgSwpc;
    @BindView(R.id.img_zjcy)
    ImageView imgZjcy;
    @BindView(R.id.img_cjyc)
    ImageView imgCjyc;
    @BindView(R.id.ll_yhbb)
    LinearLayout llYhbb;
    @BindView(R.id.ll_syzs)
    LinearLayout llSyzs;
    @BindView(R.id.ll_hczh)
    LinearLayout llHczh;
    @BindView(R.id.ll_ysyc)
    LinearLayout llYsyc;
    @BindView(R.id.img_tansuo)
    ImageView imgTansuo;
    /**
     * Replaced on each successful fetch. The banner click listener indexes bannerlist by position,
     * so it must stay in step with the images given to the banner.
     */
    private List<ApiAppindexList.DataBean.BannerlistBean> bannerlist = null;
    private List<ApiAppindexList.DataBean.CarlistBean> carlist;
    private List<ApiAppindexList.DataBean.ClublistBean> clublist;
    private ApiAppindexList.DataBean.NewsoneBean newsone;
    private HotAdapter mHotAdapter;
    private ClubAdapter mClubAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params on the root of fragment1_layout are
        // not resolved against the container.
        View view = inflater.inflate(R.layout.fragment1_layout, null);
        // Init's callback writes into the bound views, so binding must happen first.
        ButterKnife.bind(this,view);
        Init();
        return view;
    }

    private void Init() {
        // Only the onSuccess path is overridden here. The response is cast to ApiAppindexList
        // before use.
        new GetListDao(getActivity()).getApi_appindexList(new GetListDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String tag, Object t) {
                ApiAppindexList bean = (ApiAppindexList) t;
                // Runs in a callback: a fragment already detached has no activity to fill the page
                // for.
                if (getActivity() == null) {
                    return;
                }
                // Only errcode 0 refreshes the page. Any other code shows the server's message as
                // an error toast and leaves the earlier data and views unchanged.
                if (bean.getErrcode() == 0) {
                    //新闻咨询
                    newsone = bean.getData().getNewsone();
                    bannerlist = bean.getData().getBannerlist();//获取banner的列表
                    carlist = bean.getData().getCarlist();//热车的列表
                    clublist = bean.getData().getClublist();//车友会的列表

                    // newsone is null when the city has no featured news; initNewsone and the
                    // img_news_pic click both skip it then.
                    initBanner();
                    // New adapters are built on every successful fetch, so a city change replaces
                    // both lists wholesale instead of updating them.
                    initRecyclerViewHot();
                    initRecyclerViewClub();
                    initNewsone();

                    initSetView();

                } else {
                    Toasty.error(getActivity(), bean.getMessage()).show();
                }
            }
        });
    }

    /**
     * 显示基本数据
     */
    private void initSetView() {
        // Reads back the city name and id that the city dialog saved as strings.
        String city = PUB.SharedPreferences(getActivity(), "city","#read");
        String cityid = PUB.SharedPreferences(getActivity(), "cityid","#read");
        // With no saved city, the label falls back to PubData.CITY. Otherwise the saved pair
        // overrides PubData so later URLs use it; for example, a saved cityid "12" sets CITYID to
        // 12.
        if(TextUtils.isEmpty(city)){
            tvCity.setText("用车城市："+PubData.CITY);
        }else{
            tvCity.setText("用车城市："+city);
            PubData.CITY = city;
            PubData.CITYID = Integer.parseInt(cityid);
        }
    }


    /**
     * 处理新闻
     */
    private void initNewsone() {
        if (newsone != null) {
            // Only the thumbnail is loaded here; tapping the picture opens newsone's detail page
            // in onClick.
            Picasso.with(getActivity()).load(newsone.getThumbpic()).into(imgNewsPic);
        }
    }

    /**
     * 处理Banner
     */
    private void initBanner() {
        // A null list leaves the banner as it was after any earlier fetch.
        if (bannerlist != null) {
            final List<String> images = new ArrayList<>();
            for (ApiAppindexList.DataBean.BannerlistBean bannerBean : bannerlist) {
                // Image order follows bannerlist order, so a click at position n opens the URL of
                // bannerlist.get(n).
                images.add(bannerBean.getPic());
            }
            //设置banner样式
            Banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            Banner.setImageLoader(new PicassoImageLoader());
            //设置图片集合
            Banner.setImages(images);
            //设置banner动画效果
            Banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            Banner.isAutoPlay(true);
            //设置轮播时间
            Banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            Banner.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            Banner.start();
            // The listener reads the bannerlist field at click time, not a captured copy, so it
            // sees whatever list the latest fetch stored.
            Banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    new WebCoreAction(getActivity(), bannerlist.get(position).getUrl());
                }
            });
        }
    }

    /**
     * 车友会列表
     */
    private void initRecyclerViewClub() {
        // A single span with horizontal orientation makes the staggered grid behave as one
        // side-scrolling row.
        rvClub.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));//设置水平的瀑布流，
        // This tells the RecyclerView that its own size does not depend on the adapter's contents,
        // which spares it that layout pass.
        rvClub.setHasFixedSize(true);
        mClubAdapter = new ClubAdapter(getActivity(), clublist);
        rvClub.setAdapter(mClubAdapter);
    }


    /**
     * 热车推荐列表
     */
    private void initRecyclerViewHot() {
        rvHot.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));//设置水平的瀑布流，
        rvHot.setHasFixedSize(true);
        mHotAdapter = new HotAdapter(getActivity(), carlist);
        rvHot.setAdapter(mHotAdapter);
    }

    /**
     * Every id listed here has its own case, so default is reached only by an id added to the
     * annotation without a matching case.
     */
    @OnClick({R.id.img_cjyc, R.id.img_zjcy, R.id.img_swpc, R.id.tv_city, R.id.img_news_pic, R.id.img_service, R.id.img_tansuo, R.id.ll_yhbb, R.id.ll_syzs, R.id.ll_hczh, R.id.ll_ysyc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_news_pic:
                if (newsone != null) {
                    new WebCoreAction(getActivity(), newsone.getDetail(), "新闻资讯");
                }
                break;
            case R.id.tv_city:
                // The dialog appears only once the city list has loaded; before that, the tap does
                // nothing.
                if (GetInitializeData.mCityList != null) {
                    new MaterialDialog.Builder(getActivity())
                            .items(GetInitializeData.mCityList)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // which indexes mCityDataBean, so it must hold the same cities
                                    // in the same order as the names in mCityList; for example,
                                    // tapping the third name reads mCityDataBean.get(2).
                                    PubData.CITY = GetInitializeData.mCityDataBean.get(which).getTitle();
                                    PubData.CITYID = GetInitializeData.mCityDataBean.get(which).getId();
                                    tvCity.setText("用车城市：" + PubData.CITY);
                                    // Saving both values lets initSetView restore this city on the
                                    // next load. The id is stored as a string and parsed back to
                                    // an int there.
                                    PUB.SharedPreferences(getActivity(), "city", PubData.CITY);
                                    PUB.SharedPreferences(getActivity(), "cityid", ""+PubData.CITYID);
                                    // Reruns the fetch, so every section of the page is rebuilt
                                    // after the city changes.
                                    Init();
                                }
                            })
                            .show();
                }
                break;
            case R.id.img_service://联系客服
                new ServiceDialog(getActivity());
                break;

            case R.id.img_cjyc://场景用车
                // The URL carries the host's user key and the current PubData.CITYID, for example
                // ...&typeid=1&userkey=K&cityid=12.
                String url = Urls.URL_CAR_SCENE + "&typeid=1&userkey=" + MainFragmentActivity.mainBean.getData().getUserkey() + "&cityid=" + PubData.CITYID;
                new WebCoreAction(getActivity(), url, "场景用车");
                break;
            case R.id.img_zjcy://车友会
                Intent intent = new Intent(getActivity(), ClubActivity.class);
                startActivity(intent);
                break;
            case R.id.img_swpc://切换到第二个标签页
                ((MainFragmentActivity) getActivity()).initTabColor(1);
                ((MainFragmentActivity) getActivity()).showFragment(1);
                break;
            case R.id.ll_yhbb:
                new WebCoreAction(getActivity(), Urls.URL_DATING_TO_VINDICATE, "约会表白");
                break;
            case R.id.ll_syzs:
                new WebCoreAction(getActivity(), Urls.URL_BUSINESS_SHOW, "商业展示");
                break;
            case R.id.ll_hczh:
                new WebCoreAction(getActivity(), Urls.URL_THE_CAR_TEAM, "婚车组队");
                break;
            case R.id.ll_ysyc:
                new WebCoreAction(getActivity(), Urls.URL_THE_FILM_AND_TELEVISION_CAR, "影视用车");
                break;
            case R.id.img_tansuo:
                //进入探索页面
                if (MainFragmentActivity.mainBean.getErrcode() == 0) {
                    // An errcode of 0 on mainBean takes this branch. The probe URL carries the
                    // same parameters as the scene URL plus leisure_explode=1.
                    String probe_url = Urls.URL_PROBE + "&typeid=1" + "&userkey=" + MainFragmentActivity.mainBean.getData().getUserkey() + "&cityid=" + PubData.CITYID + "&leisure_explode=1";
                    new WebCoreAction(getActivity(), probe_url, "探索");
                } else {
                    // Otherwise the login screen opens and the host activity finishes, so backing
                    // out of login does not return to this page.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
                break;
            default:
                Toasty.info(getActivity(), "default").show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
