package open.pay;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back from payV2/authV2, read by its keys.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * 9000 成功，8000 处理中，其他为失败或取消
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 同步返回的结果串（授权时为 key=value&... 形式）
     */
    public String getResult() {
        return result;
    }
}
