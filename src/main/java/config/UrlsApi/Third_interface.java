/*
 * Holds endpoint URLs for third-party services: Alipay, SMS and the alizmxy module.
 */
package config.UrlsApi;

public class Third_interface {
    public static String api_alipay ="http://api.server.example/?mod=api_alipay";

    public static String api_sms ="http://api.server.example/?mod=api_sms";

    public static String api_alizmxy ="http://api.server.example/?mod=api_alizmxy";
}
