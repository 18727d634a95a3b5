/*
 * Holds endpoint URLs for account features: login and registration, user info, invitation records,
 * payment, personal orders and shipping addresses. The invitation list points at the
 * api_explore_list module, the same URL as Currency.api_explore_list.
 */
package config.UrlsApi;

public class My {
    //登录注册
    public static String api_member ="http://api.server.example/?mod=api_member";

    //我的请求体
    public static String api_myuserinfo ="http://api.server.example/?mod=api_myuserinfo";

    //邀请好友的记录列表
    public static String api_invitation_list ="http://api.server.example/?mod=api_explore_list";

    //支付
    public static String api_orderpay ="http://api.server.example/?mod=api_orderpay";

    //个人订单的请求体
    public static String api_myorder ="http://api.server.example/?mod=api_myorder";

    //收货地址
    public static String api_address ="http://api.server.example/?mod=api_address";
}
