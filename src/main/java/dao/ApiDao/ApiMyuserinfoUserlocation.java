/*
 * Models the reply to a location upload: an error code and a message. It has only getters.
 */
package dao.ApiDao;

/**
 * 功能描述：上传位置返回
 */

public class ApiMyuserinfoUserlocation {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
