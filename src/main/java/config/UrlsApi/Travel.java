/*
 * Holds endpoint URLs for trip order data and the travel car list.
 */
package config.UrlsApi;

public class Travel {
    //订单数据
    public static final String api_myorder = "http://api.server.example/?mod=api_myorder";

    //旅行的汽车
    public static final String api_zlcars = "http://api.server.example/?mod=api_zlcars";
}
