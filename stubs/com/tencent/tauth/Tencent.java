// Stand-in for the QQ Connect SDK (com.tencent.tauth.Tencent). login starts QQ's sign-in screen
// (AuthActivity) for a result, as the SDK starts the QQ app; the calling activity's
// onActivityResult passes that result to onActivityResultData, which hands the sign-in JSON
// (ret, openid, access_token, expires_in, msg) to the listener and opens the session of the
// Tencent instance that asked.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    static final int REQUEST_LOGIN = 11101;
    static final String KEY_RESPONSE = "key_response";

    private static Tencent loggingIn;
    private final String appId;
    private long sessionEnd;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return System.currentTimeMillis() < sessionEnd;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        loggingIn = this;
        activity.startActivityForResult(new Intent(activity, AuthActivity.class)
                .putExtra("appid", appId).putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        String json = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (resultCode != Activity.RESULT_OK || json == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject response = new JSONObject(json);
            if (loggingIn != null) {
                loggingIn.sessionEnd = System.currentTimeMillis() + response.getLong("expires_in") * 1000;
                loggingIn = null;
            }
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), json));
        }
        return true;
    }
}
