package open.tbs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页内的 http(s) 链接在同一个 WebView 中打开；其他协议（tel:、weixin://、alipays:// 等）交给系统或对应的应用
 */
public class WebCoreClient extends WebViewClient {
    private Activity mActivity;
    private WebView mWebView;

    public WebCoreClient(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.d("url>>>" + url);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Loads into the WebView given to the constructor, not the view parameter; the two are
            // the same when this client is set on that WebView.
            mWebView.loadUrl(url);
            return true;
        }
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.e(e.getMessage());
        }
        return true;
    }
}
