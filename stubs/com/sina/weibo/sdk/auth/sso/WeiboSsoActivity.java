// Stand-in for the Weibo app's sign-in screen, which the Weibo SDK (SsoHandler) opens: the Weibo
// user signed in on this device agrees at once and it returns the user's uid to the app. The
// uid stands for that user and the app: it is derived from the app key and the system property
// "weibo.user" (unset: the app key alone).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class WeiboSsoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appKey = getIntent().getStringExtra("appKey");
        long id = UUID.nameUUIDFromBytes((appKey + "/" + System.getProperty("weibo.user", "")).getBytes())
                .getMostSignificantBits();
        setResult(RESULT_OK, new Intent().putExtra("uid", String.valueOf(Math.abs(id % 10000000000L))));
        finish();
    }
}
