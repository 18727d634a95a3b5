/*
 * Holds the endpoint URL for the home page API.
 */
package config.UrlsApi;

public class Home {
    //首页
    public static String api_appindex ="http://api.server.example/?mod=api_appindex";
}
