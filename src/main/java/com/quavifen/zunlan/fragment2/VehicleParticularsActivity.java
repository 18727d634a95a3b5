/*
 * Shows one rental car's detail screen: it reads the car id from the launching intent, fetches the
 * detail through GetTravelDao with the user key held in MainFragmentActivity.mainBean, and on
 * success fills the banner, price texts, HTML description and a row of recommended cars. The
 * loaded ApiCarDetail stays in mBean, and the click handler reads it to pick the booking path from
 * stock and getZmstatus. isCollect mirrors the favourite icon and flips only after the server
 * confirms a change. onResume fetches again on resumes after the first, using a static flag, and
 * ButterKnife binds the views in onCreate before any of this runs.
 */
package com.quavifen.zunlan.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.adapter.RecommendCarAdapter;
import com.quavifen.zunlan.pub.dialog.ServiceDialog;
import com.quavifen.zunlan.user.LoginActivity;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import dao.ApiDao.ApiCarDetail;
import dao.ApiDao.PubResult;

import java.util.List;

import operation.GetTravelDao;

import tool.PicassoImageLoader;
import tool.ToastUtil;

import view.DividerGridItemDecoration;

public class VehicleParticularsActivity extends AppCompatActivity {

    @BindView(R.id.vehicle_banner)
    Banner vehicleBanner;
    @BindView(R.id.car_brand_tv)
    TextView carBrandTv;
    @BindView(R.id.rental_tv)
    TextView rentalTv;
    @BindView(R.id.cash_deposit_tv)
    TextView cashDepositTv;
    @BindView(R.id.gl_brand_tv)
    TextView glBrandTv;
    @BindView(R.id.gl_car_tv)
    TextView glCarTv;
    @BindView(R.id.gl_seatnumber_tv)
    TextView glSeatnumberTv;
    @BindView(R.id.gl_acceleration_tv)
    TextView glAccelerationTv;
    @BindView(R.id.gl_drive_tv)
    TextView glDriveTv;
    @BindView(R.id.gl_Oils_tv)
    TextView glOilsTv;
    @BindView(R.id.gl_oil_type_tv)
    TextView glOilTypeTv;
    @BindView(R.id.gl_displacement_tv)
    TextView glDisplacementTv;
    @BindView(R.id.rent_car_iv)
    ImageView rentCarIv;
    @BindView(R.id.recommend_car_rcv)
    RecyclerView recommendCarRcv;
    @BindView(R.id.gl_acceleration2_tv)
    TextView glAcceleration2Tv;
    @BindView(R.id.gl_rate_of_work)
    TextView glRateOfWork;
    @BindView(R.id.web_webview)
    WebView webContextTv;
    @BindView(R.id.vehicle_collection_iv)
    ImageView vehicleCollectionIv;
    @BindView(R.id.book_immediately_tv)
    TextView bookImmediatelyTv;

    private RecommendCarAdapter modelAdapter;
    private GetTravelDao travelDao;
    private GridLayoutManager gl;
    /**
     * Last successful detail response; it stays null until getData gets an errcode of 0, and the
     * booking branch of onClick reads it.
     */
    private ApiCarDetail mBean;
    private DividerGridItemDecoration gridItemDecoration;
    /**
     * Favourite state as read from getFavflag: 0 means not collected and any other value means
     * collected. It sets the icon and decides whether a tap adds or removes the favourite.
     */
    private int isCollect = 0;

    /**
     * Static, so it is true only until the first resume of any instance in the process; from then
     * on every onResume calls getData, including an instance's first one.
     */
    private static Boolean isOpen = true;
    /**
     * Car id from the "id" extra, 0 if the extra is absent; it is sent with every GetTravelDao
     * call and passed on to OrderDetailsActivity.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_particulars);
        // Binding must come after setContentView so the lookups find the layout's views, and
        // before initView, whose callback writes to those views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        id = getIntent().getIntExtra("id",0);
        travelDao = new GetTravelDao(this);
        getData();

    }
    public void getData() {
        // The reply arrives in the listener, and nothing changes unless errcode is 0, so a failed
        // response leaves whatever was shown before, or the empty layout.
        travelDao.getCarDetail(id, MainFragmentActivity.mainBean.getData().getUserkey(), new GetTravelDao.OkGoFinishListener<ApiCarDetail>() {

            @Override
            public void onSuccess(String s, ApiCarDetail bean) {
                if (bean.getErrcode() == 0) {
                    mBean = bean;
                    isCollect = bean.getData().getDetail().getFavflag();
                    if (isCollect == 0) {
                        vehicleCollectionIv.setImageResource(R.mipmap.icon_collection);
                    } else {
                        vehicleCollectionIv.setImageResource(R.mipmap.icon_collection1);
                    }
                    // Both builders run on every successful fetch, so a refresh from onResume
                    // rebuilds the banner and replaces the adapter rather than updating them.
                    initBanner(mBean.getData().getDetail().getThumbpic());
                    initData();

                    // Stock 0 disables and greys the button with a sold-out label; any other value
                    // enables it again with the red colour, so a refresh that finds stock restores
                    // booking.
                    if (mBean.getData().getDetail().getStock() == 0) {
                        bookImmediatelyTv.setEnabled(false);
                        bookImmediatelyTv.setText("该车已租完");
                        bookImmediatelyTv.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color._808080));
                    } else {
                        bookImmediatelyTv.setEnabled(true);
                        bookImmediatelyTv.setText("立即预订");
                        bookImmediatelyTv.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color._d92119));
                    }
                }
            }
        });
    }

    /**
     * Feeds the getThumbpic image list to the Banner, loaded through Picasso and auto-advancing
     * every 3000 ms; start is called last so it builds the pages with the settings made above.
     */
    public void initBanner(List<String> list) {
        vehicleBanner.setImageLoader(new PicassoImageLoader());
        vehicleBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        vehicleBanner.setIndicatorGravity(BannerConfig.CENTER);
        vehicleBanner.setImages(list);
        vehicleBanner.isAutoPlay(true);
        vehicleBanner.setDelayTime(3000);
        vehicleBanner.setBannerAnimation(Transformer.Default);
        vehicleBanner.start();
    }

    public void initData() {
        int accent_Color = getResources().getColor(R.color._EF6824);
        carBrandTv.setText(mBean.getData().getDetail().getTitle());
        // Appends the two-character suffix "/日" and colours only what comes before it: a rent of
        // "300" gives "300/日" of length 5, so the span covers indices 0 to 3, which is "300", and
        // the suffix keeps the default colour.
        SpannableString rentalSp = new SpannableString(mBean.getData().getDetail().getRent() + "/日");
        rentalSp.setSpan(new ForegroundColorSpan(accent_Color), 0, rentalSp.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        rentalTv.setText(rentalSp);
        // The deposit gets the same suffix and the same length-minus-two span as the rent.
        SpannableString depositSp = new SpannableString(mBean.getData().getDetail().getDeposit() + "/日");
        depositSp.setSpan(new ForegroundColorSpan(accent_Color), 0, depositSp.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cashDepositTv.setText(depositSp);
        // The description is an HTML string from the server, loaded as utf-8 with no base URL and
        // no history URL.
        webContextTv.loadDataWithBaseURL(null, mBean.getData().getDetail().getContent(), "text/html", "utf-8", null);

        // A one-span GridLayoutManager set to horizontal puts the recommended cars in a single row
        // that scrolls sideways.
        gl = new GridLayoutManager(this, 1);
        gl.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendCarRcv.setLayoutManager(gl);
        modelAdapter = new RecommendCarAdapter(this, mBean.getData().getRecomcar());
        recommendCarRcv.setAdapter(modelAdapter);

    }

    /**
     * One handler for all four bound views, chosen by view id; the ButterKnife binding sends each
     * click here.
     */
    @OnClick({R.id.vehicle_back_ic,R.id.book_immediately_tv,R.id.customer_service_ll,R.id.collection_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vehicle_back_ic:
                finish();
                break;
            case R.id.customer_service_ll:
                new ServiceDialog(this);
                break;
            case R.id.collection_ll:
                // An errcode of 0 on mainBean is treated as logged in; any other value sends the
                // user to LoginActivity and closes this screen.
                if (MainFragmentActivity.mainBean.getErrcode() == 0) {
                    // isCollect changes only in the callback when errcode is 0, so until the reply
                    // arrives, more taps send the same add or remove request again.
                    if (isCollect == 0) {
                        travelDao.collectionCar(id, MainFragmentActivity.mainBean.getData().getUserkey(), new GetTravelDao.OkGoFinishListener<PubResult>() {

                            @Override
                            public void onSuccess(String s, PubResult bean) {
                                if (bean.getErrcode() == 0) {
                                    isCollect = 1;
                                    vehicleCollectionIv.setImageResource(R.mipmap.icon_collection1);
                                }
                                // The server's message is shown as a toast whether or not the call
                                // succeeded.
                                ToastUtil.show(VehicleParticularsActivity.this, bean.getMessage());
                            }
                        });
                    } else {
                        travelDao.canCollection(id, MainFragmentActivity.mainBean.getData().getUserkey(), new GetTravelDao.OkGoFinishListener<PubResult>() {

                            @Override
                            public void onSuccess(String s, PubResult bean) {
                                if (bean.getErrcode() == 0) {
                                    isCollect = 0;
                                    vehicleCollectionIv.setImageResource(R.mipmap.icon_collection);
                                }
                                ToastUtil.show(VehicleParticularsActivity.this, bean.getMessage());

                            }
                        });
                    }
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    finish();
                }
                break;
            case R.id.book_immediately_tv:
                // Booking requires a login and stock above 0. Then getZmstatus 1 opens
                // OrderDetailsActivity with the car id, 2 opens IdentityActivity, and any other
                // value goes to login and closes this screen. Until the car's detail has come in
                // (mBean null), its stock is not known and a tap does nothing.
                if (MainFragmentActivity.mainBean.getErrcode() == 0) {
                    if (mBean == null) {
                        break;
                    }
                    if (mBean.getData().getDetail().getStock() == 0) {
                        ToastUtil.show(this, "车辆已租完");
                    } else {
                        if (mBean.getZmstatus() == 1) {
                            Intent intent = new Intent(VehicleParticularsActivity.this, OrderDetailsActivity.class);
                            intent.putExtra("id",id);
                            startActivity(intent);
                        } else if (mBean.getZmstatus() == 2) {
                            startActivity(new Intent(getApplicationContext(), IdentityActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            finish();
                        }
                    }
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because onCreate has already fetched; later resumes reload
        // stock and favourite state when the user returns from a screen opened here.
        if (!isOpen) {
            getData();
        } else {
            isOpen = false;
        }
    }
}
