/*
 * Carries only errcode and message; there is no data payload to read.
 */
package dao.ApiDao;

/**
 * 功能描述：芝麻信用授权返回
 */

public class ApiAlizmxyGetauth {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
