/*
 * Opens URL connections and runs simple GETs that answer only the status code. It also reads a
 * stream fully into a byte array.
 */
package cn.jiguang.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/** The push core's HTTP: connections go through the system's proxy settings. */
public final class HttpUtils {

    private HttpUtils() {
    }

    public static URLConnection getHttpURLConnectionWithProxy(Context context, String url) throws IOException {
        // openConnection uses the system's default proxy selection, so the context is not needed
        // to open the connection.
        return new URL(url).openConnection();
    }

    public static HttpResponse httpGet(Context context, HttpRequest request) throws IOException {
        // No method is set, so HttpURLConnection's default GET is used.
        HttpURLConnection connection = (HttpURLConnection) getHttpURLConnectionWithProxy(context, request.url);
        try {
            for (Map.Entry<String, String> property : request.properties.entrySet()) {
                connection.setRequestProperty(property.getKey(), property.getValue());
            }
            // Asking for the response code sends the request; the body is not read.
            return new HttpResponse(connection.getResponseCode());
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads in 4096-byte chunks until end of stream; the caller keeps ownership of the stream and
     * must close it.
     */
    public static byte[] readInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
