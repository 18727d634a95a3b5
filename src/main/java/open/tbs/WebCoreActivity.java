/*
 * Shows a web page in the Tencent X5 WebView, with a progress bar, a title bar and back
 * navigation. onCreate binds the views, sets up JavaScript, no caching, the "APP" bridge, the link
 * client and the progress/title client, and then loads either the inputurl extra or, when type is
 * 1, the body extra. The back key and the left title button first walk back through the page
 * history.
 */
package open.tbs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 网页页面（由 WebCoreAction 打开）：extras "inputurl" 网址，"title" 固定标题（"" 时显示网页标题），
 * "type" 为 1 时显示 "body" 的内容；返回时先在网页中后退
 */
public class WebCoreActivity extends AppCompatActivity {

    /**
     * The views are filled by ButterKnife.bind, so they are null until after setContentView and
     * bind run in onCreate.
     */
    @BindView(R.id.webview_toolbar)
    Toolbar webviewToolbar;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.content_web_core)
    RelativeLayout contentWebCore;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_core);
        ButterKnife.bind(this);
        String inputUrl = getIntent().getStringExtra("inputurl");
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 0);
        // A null title shows an empty title bar at first; the chrome client is given the same
        // value.
        tvTitle.setText(title);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Set to 100 so that the progress percentage fits directly.
        pbBar.setMax(100);
        WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every load goes to the network, never to the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(this), "APP");
        // Page links are sent back into this same WebView; links with other schemes open in other
        // apps.
        tbsContent.setWebViewClient(new WebCoreClient(this, tbsContent));
        // Receives the fixed title so it can decide whether to replace it with the page's own
        // title; the last argument is null.
        tbsContent.setWebChromeClient(new WebCoreChromeClient(this, pbBar, title, tvTitle, null));
        if (type == 1) {
            String body = getIntent().getStringExtra("body");
            // body is either a page address (e.g. the face check's backurl) or the HTML itself.
            if (body != null && body.startsWith("http")) {
                tbsContent.loadUrl(body);
            } else {
                // With a null base URL, relative links and resources in the HTML have no base to
                // resolve against.
                tbsContent.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
            }
        } else {
            // When the type extra is missing it defaults to 0, so inputurl is loaded.
            tbsContent.loadUrl(inputUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only once the WebView has no history left to go back through.
        if (tbsContent.canGoBack()) {
            tbsContent.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
