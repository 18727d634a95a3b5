/*
 * Describes a request for HttpUtils.httpGet: its address and the headers to set, in order.
 */
package cn.jiguang.net;

import java.util.LinkedHashMap;
import java.util.Map;

/** A GET request: its address and headers. */
public class HttpRequest {
    final String url;
    /**
     * A LinkedHashMap keeps insertion order; setting a key again replaces its value but keeps its
     * first position.
     */
    final Map<String, String> properties = new LinkedHashMap<>();

    public HttpRequest(String url) {
        this.url = url;
    }

    public void setRequestProperty(String key, String value) {
        properties.put(key, value);
    }
}
