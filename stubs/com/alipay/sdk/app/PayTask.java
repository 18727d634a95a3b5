// Stand-in for the Alipay SDK's cashier (com.alipay.sdk.app.PayTask). Nothing can be paid here:
// payV2 answers that the payment was not made (resultStatus 6001, the payer left the cashier).
// Only test code may make it answer paid (9000), through the package-visible `paid`.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
