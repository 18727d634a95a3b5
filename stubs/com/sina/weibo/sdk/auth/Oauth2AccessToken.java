// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.Oauth2AccessToken): the signed-in Weibo
// user's id, from Weibo's answer.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private final String uid;

    private Oauth2AccessToken(String uid) {
        this.uid = uid;
    }

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        return new Oauth2AccessToken(bundle.getString("uid"));
    }

    public String getUid() {
        return uid;
    }
}
