/*
 * Flat response model with errcode, message and backurl; the JSON fills all three, and the getters
 * only read them.
 */
package dao.ApiDao;

/**
 * 功能描述：人脸认证返回
 */

public class ApiAlipayFaceSdk {
    private int errcode;
    private String message;
    private String backurl;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public String getBackurl() {
        return backurl;
    }
}
