/*
 * Keeps only the openid from the QQ login reply.
 */
package dao.ApiDao;

/**
 * 功能描述：QQ 登录返回
 */

public class QQLogin {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
