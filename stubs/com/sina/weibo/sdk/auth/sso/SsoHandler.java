// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler). authorizeClientSso starts
// the Weibo app's sign-in screen (WeiboSsoActivity) for a result; the calling activity's
// onActivityResult passes that result to authorizeCallBack, which hands the listener the token
// (or cancel when the user backed out). Without WbSdk.install there is no app key to sign in with.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorizeClientSso(WbAuthListener listener) {
        this.listener = listener;
        AuthInfo info = WbSdk.getAuthInfo();
        if (info == null) {
            listener.onFailure(new WbConnectErrorMessage("WbSdk.install has not been called"));
            return;
        }
        activity.startActivityForResult(new Intent(activity, WeiboSsoActivity.class)
                .putExtra("appKey", info.getAppKey()), REQUEST_CODE_SSO_AUTH);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("uid") != null) {
            listener.onSuccess(Oauth2AccessToken.parseAccessToken(data.getExtras()));
        } else {
            listener.cancel();
        }
    }
}
