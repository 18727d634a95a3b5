/*
 * Holds a second-step registration reply with only a status code and a message.
 */
package dao.ApiDao;

/**
 * 功能描述：注册第二步返回
 */

public class ApiMemberRegtwo {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
