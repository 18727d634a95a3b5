/*
 * Flat response model in which data is one string rather than an object, next to errcode and
 * message.
 */
package dao.ApiDao;

/**
 * 功能描述：支付宝订单信息
 */

public class ApiAlipayOrderpay {
    private int errcode;
    private String message;
    private String data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
