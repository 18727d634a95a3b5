/*
 * Holds the endpoint URL of the discovery API.
 */
package config.UrlsApi;

public class Circle {
    //发现
    public static final String api_circle ="http://api.server.example/?mod=api_circle";
}
