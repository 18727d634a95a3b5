// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebChromeClient): the page's title, load progress
// and JavaScript alerts, passed on from the android WebView inside the X5 WebView stand-in.
// onJsAlert returning false leaves the alert to the WebView.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
