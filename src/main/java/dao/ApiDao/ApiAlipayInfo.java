/*
 * Flat response model: errcode, message and info_str, which is a single string read through its
 * getter.
 */
package dao.ApiDao;

/**
 * 功能描述：支付宝授权信息
 */

public class ApiAlipayInfo {
    private int errcode;
    private String message;
    private String info_str;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public String getInfo_str() {
        return info_str;
    }
}
