package config;

/**
 * Values shared by every screen while the app runs.
 */
public class PubData {
    //当前城市（默认城市，选过城市后由首页改写并保存到 "city"/"cityid"）
    public static String CITY = "上海";
    //当前城市ID，首页列表、订单、探索页都按它请求
    public static int CITYID = 1;

    //环信聊天：对方的昵称、头像（ChatAction 放进 Intent，聊天页读取）
    public static final String HX_TO_NICKNAME = "hx_to_nickname";
    public static final String HX_TO_AVATAR = "hx_to_avatar";
}
