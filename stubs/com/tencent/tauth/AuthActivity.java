// Stand-in for the QQ app's sign-in screen, which the QQ Connect SDK (com.tencent.tauth) opens:
// the QQ user signed in on this device agrees at once and it returns the sign-in JSON to the app.
// The openid stands for that user and the app: it is derived from the app id and the system
// property "qq.user" (unset: the app id alone); the access token is new each time.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getIntent().getStringExtra("appid");
        String openid = UUID.nameUUIDFromBytes((appId + "/" + System.getProperty("qq.user", "")).getBytes())
                .toString().replace("-", "").toUpperCase();
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0).put("openid", openid)
                    .put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .put("expires_in", 7776000).put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE, response.toString()));
        finish();
    }
}
