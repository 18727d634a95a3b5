/*
 * Shows the club screen, whose content depends on the club status in
 * MainFragmentActivity.mainBean. Status 1 loads the club list page into a web view; statuses 0, 2
 * and 3 hide the web view and show a background image with a join, pending or rejected button.
 * Pressing the button sends a join request and, on success, marks the button pending and
 * unclickable. A MessageEvent whose type is "刷新资讯" re-runs Init so the screen follows the current
 * status.
 */
package com.quavifen.zunlan.fragment4;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import config.PubData;

import dao.ApiDao.PubResult;
import dao.EventBusDao.MessageEvent;

import es.dmoral.toasty.Toasty;

import open.tbs.WebCoreClient;
import open.tbs.WebCoreJsInterface;

import operation.GetActionDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 俱乐部
 */
public class Fragment4 extends Fragment {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.btn_click)
    Button btnClick;
    @BindView(R.id.tbs_content)
    WebView tbsContent;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts until onDestroy, across view rebuilds.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment4_layout, null);
        // Fills the view fields and hooks btn_click to onClick through Fragment4_ViewBinding.
        ButterKnife.bind(this, view);
        tvTitle.setText("俱乐部");
        llLeft.setVisibility(View.VISIBLE);
        // The left header area acts as a back button and finishes the host activity.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        Init();

        return view;
    }

    private void Init() {
        // Nothing changes unless the main data reply had errcode 0; otherwise the views keep their
        // layout defaults.
        if (MainFragmentActivity.mainBean.getErrcode() == 0) {
            if (MainFragmentActivity.mainBean.getData().getClubstatus() == 1) {
                btnClick.setVisibility(View.GONE);
                tbsContent.setVisibility(View.VISIBLE);
                imgBg.setVisibility(View.GONE);
                // Appends the city id as a further query parameter to the club list address from
                // mainBean.
                tbsContent.loadUrl(MainFragmentActivity.mainBean.getData().getClublist() + "&cityid=" + PubData.CITYID);
                WebSettings webSettings = tbsContent.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // With caching off, each load fetches the page again.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Page scripts reach WebCoreJsInterface under the name "APP".
                tbsContent.addJavascriptInterface(new WebCoreJsInterface(getActivity()), "APP");
                tbsContent.setWebViewClient(new WebCoreClient(getActivity(), tbsContent));
            } else if (MainFragmentActivity.mainBean.getData().getClubstatus() == 0) {
                // Status 0 means not yet a member, so the button offers to join.
                btnClick.setVisibility(View.VISIBLE);
                tbsContent.setVisibility(View.GONE);
                imgBg.setVisibility(View.VISIBLE);
                btnClick.setText("我要加入俱乐部");
            } else if (MainFragmentActivity.mainBean.getData().getClubstatus() == 2) {
                // Status 2 means the application is pending and status 3 below means it was
                // rejected; any other status leaves the views as they were.
                btnClick.setVisibility(View.VISIBLE);
                tbsContent.setVisibility(View.GONE);
                imgBg.setVisibility(View.VISIBLE);
                btnClick.setText("审核中");
            } else if (MainFragmentActivity.mainBean.getData().getClubstatus() == 3) {
                btnClick.setVisibility(View.VISIBLE);
                tbsContent.setVisibility(View.GONE);
                imgBg.setVisibility(View.VISIBLE);
                btnClick.setText("审核不通过");
            }
        }
    }

    @OnClick(R.id.btn_click)
    public void onClick() {
        // The join request needs nothing besides the activity; the callback gets the reply parsed
        // as PubResult.
        new GetActionDao(getActivity()).getApi_myuserinfoApplyclubuser(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String result, Object object) {
                PubResult pubResult = (PubResult) object;
                // The screen may have been left before the reply came in.
                if (getActivity() == null) {
                    return;
                }
                if (pubResult.getErrcode() == 0) {
                    Toasty.success(getActivity(), pubResult.getMessage()).show();
                    // Matches the status 2 state, and with the button unclickable, further taps
                    // are not dispatched.
                    btnClick.setText("审核中");
                    btnClick.setClickable(false);
                } else {
                    Toasty.error(getActivity(), pubResult.getMessage()).show();
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainT(MessageEvent message) {
        Logger.d("message.getType()>>>" + message.getType());
        // Only the type field is checked here; other types are logged and ignored.
        switch (message.getType()) {
            case "刷新资讯":
                Init();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onCreate, which does not run again when only the view is rebuilt.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only logs; the web view and its bindings are left as they are.
        Logger.i("销毁了");
    }
}
