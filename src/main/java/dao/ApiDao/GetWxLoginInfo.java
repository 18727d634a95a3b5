/*
 * Keeps only the openid from the WeChat access-token reply; it holds no other field.
 */
package dao.ApiDao;

/**
 * 功能描述：微信 access_token 返回
 */

public class GetWxLoginInfo {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
