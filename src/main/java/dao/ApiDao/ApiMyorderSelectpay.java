/*
 * Holds a payment-choice reply: status code, message and a callbak string, all readable only
 * through getters.
 */
package dao.ApiDao;

/**
 * 功能描述：选择支付方式返回
 */

public class ApiMyorderSelectpay {
    private int errcode;
    private String message;
    private String callbak;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public String getCallbak() {
        return callbak;
    }
}
