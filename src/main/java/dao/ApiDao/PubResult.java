/*
 * Shared reply for simple operations: just an error code and a message.
 */
package dao.ApiDao;

/**
 * 功能描述：通用操作返回
 */

public class PubResult {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
