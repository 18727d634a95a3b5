// Stand-in for the Alipay SDK's account authorisation (com.alipay.sdk.app.AuthTask). authV2 answers
// as Alipay does once its user agrees: resultStatus 9000 and a result "success=true&result_code=200
// &app_id=..&auth_code=..&user_id=..". The user_id stands for the Alipay user signed in
// on this device: derived from the app_id of the auth info and the system property "alipay.user"
// (unset: the app_id alone); the auth_code is new each time. Auth info without an app_id gets 4000.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Uri info = Uri.parse("?" + authInfo);
        String appId = info.getQueryParameter("app_id");
        Map<String, String> result = new HashMap<>();
        if (appId == null || appId.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "系统异常");
            return result;
        }
        long id = UUID.nameUUIDFromBytes((appId + "/" + System.getProperty("alipay.user", "")).getBytes())
                .getMostSignificantBits();
        String userId = "2088" + String.format("%012d", Math.abs(id % 1000000000000L));
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&app_id=" + appId
                + "&auth_code=" + UUID.randomUUID().toString().replace("-", "")
                + "&user_id=" + userId);
        result.put("memo", "处理成功");
        return result;
    }
}
