// Stand-in for the Weibo SDK (com.sina.weibo.sdk.WbSdk): install records the app's Weibo
// registration (AuthInfo), which sign-in sends to Weibo.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static volatile AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
