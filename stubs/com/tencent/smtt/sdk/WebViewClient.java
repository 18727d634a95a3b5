// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebViewClient): the page-load events of the X5
// WebView stand-in, passed on from its android WebView. By default links open in the same view.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
