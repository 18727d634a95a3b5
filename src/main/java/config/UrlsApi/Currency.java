/*
 * Holds endpoint URLs for shared data and for the explore list.
 */
package config.UrlsApi;

//公共类的数据
public class Currency {
    public static String api_currency = "http://api.server.example/?mod=api_currency";
    public static String api_explore_list = "http://api.server.example/?mod=api_explore_list";
}
