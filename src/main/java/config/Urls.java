package config;

/**
 * 网页地址（在 WebCoreActivity / 探索页中打开）和微信换取 access_token 的地址
 */
public class Urls {
    //探索（后面接 &typeid=&userkey=&cityid=&leisure_explode=）
    public static final String URL_PROBE = "http://app.example/?mod=wap_probe";
    //场景用车（后面接 &typeid=&userkey=&cityid=）
    public static final String URL_CAR_SCENE = "http://app.example/?mod=wap_carscene";
    //婚车组队
    public static final String URL_THE_CAR_TEAM = "http://app.example/?mod=wap_carteam";
    //商业展示
    public static final String URL_BUSINESS_SHOW = "http://app.example/?mod=wap_business";
    //约会表白
    public static final String URL_DATING_TO_VINDICATE = "http://app.example/?mod=wap_dating";
    //影视用车
    public static final String URL_THE_FILM_AND_TELEVISION_CAR = "http://app.example/?mod=wap_filmcar";
    //租车协议
    public static final String URL_CAR_RENTAL_AGREEMENT = "http://app.example/?mod=wap_agreement";

    //微信登录：用授权 code 换取 access_token 和 openid（后面接 code）
    public static final String Weixin_access_token = "http://api.weixin.qq.com/sns/oauth2/access_token?appid="
            + MyApplication.WeixinAppID + "&secret=" + MyApplication.WeixinAppSecret + "&grant_type=authorization_code&code=";
}
