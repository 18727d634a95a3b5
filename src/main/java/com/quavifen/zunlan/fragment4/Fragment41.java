/*
 * Shows a web page inside the app with a progress bar, a title and a loading dialog. onCreateView
 * binds the views, registers for events, builds a probe URL from the user key and the city id, and
 * reads an optional title from the arguments; initSet then configures the web view and loads that
 * URL. The view bindings and the event registration both last from onCreateView to onDestroyView.
 * A sticky MessageEvent whose message is "刷新资讯" loads the address carried in its type field.
 */
package com.quavifen.zunlan.fragment4;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import config.PubData;
import config.Urls;

import dao.EventBusDao.MessageEvent;

import open.tbs.WebCoreChromeClient;
import open.tbs.WebCoreClient;
import open.tbs.WebCoreJsInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 俱乐部
 */
public class Fragment41 extends Fragment {
    /**
     * Kept so onDestroyView can clear the bound views.
     */
    private Unbinder unbind;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Loading dialog built with each view and handed to the chrome client.
     */
    private Dialog selectorDialog;

    /**
     * Fallback address, used only if the probe URL below cannot be built.
     */
    private String InputUrl = "http://m.baidu.com";
    /**
     * Passed to the chrome client along with tvTitle; stays empty when reading the title argument
     * fails.
     */
    private String Title = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment41, null);
        unbind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        View loadingView = inflater.inflate(R.layout.loading_spinkit, null);
        selectorDialog = new Dialog(getActivity(), R.style.CustomDialog);
        selectorDialog.setContentView(loadingView);
        // initReceive catches its own failures, so setup goes on to initSet either way.
        try {
            initReceive();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSet();
        return view;
    }

    private void initReceive() throws Exception {
        try {
            // Uses a fixed typeid of 1 and leisure_explode of 1; if mainBean or its data is
            // missing, the exception is logged and the fallback address stays.
            InputUrl = Urls.URL_PROBE + "&typeid=" + 1 + "&userkey=" + MainFragmentActivity.mainBean.getData().getUserkey() + "&cityid=" + PubData.CITYID + "&leisure_explode=" + 1;
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        try {
            // Without arguments, the exception is logged and Title keeps its empty default.
            Title = getArguments().getString("title");
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    private void initSet() {
        Logger.d("initSet>>>Title>>>" + Title);
        // Progress runs on a scale of 0 to 100.
        pbBar.setMax(100);
        pbBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        tbsContent.loadUrl(InputUrl);
        WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The same "APP" bridge and page client as the club page in Fragment4.
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(getActivity()), "APP");
        tbsContent.setWebViewClient(new WebCoreClient(getActivity(), tbsContent));
        tbsContent.setWebChromeClient(new WebCoreChromeClient(getActivity(), pbBar, Title, tvTitle, selectorDialog));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button steps back in the page history when there is one, and the item is passed
        // on to super either way.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (tbsContent.canGoBack()) {
                    tbsContent.goBack();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog, which was created with the activity's context.
        selectorDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onCreateView, which registers again when the view comes back.
        EventBus.getDefault().unregister(this);
        // Clears tbsContent, pbBar and tvTitle.
        unbind.unbind();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
        switch (message.message) {
            case "刷新资讯":
                // For this event, the type field holds the URL to open.
                tbsContent.loadUrl(message.type);
                break;
        }
    }
}
