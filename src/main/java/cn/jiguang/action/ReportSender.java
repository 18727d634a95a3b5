/*
 * Sends one JSON report as an HTTP POST and turns the outcome into a status number. It takes the
 * address and the authorisation token from ReportCache, checks both before it opens a connection,
 * and then writes the body, gzipped when asked. A caller reads a positive value as the server's
 * HTTP status and a negative value as a request that was never answered.
 */
package cn.jiguang.action;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import cn.jiguang.device3.StringUtils;
import cn.jiguang.log.Logger;
import cn.jiguang.net.HttpUtils;

/**
 * POSTs a report to the report address with the core's authorisation. Answers the HTTP status, or
 * -1 when the request failed, -2 without a report address, -3 before the core has registered.
 */
final class ReportSender {

    private ReportSender() {
    }

    /**
     * The two checks run in order, so an empty address (-2) wins over a missing token (-3);
     * neither check opens a connection.
     */
    static int send(Context context, JSONObject report, boolean compress) {
        String url = ReportCache.buildUrl(0);
        if (StringUtils.isEmpty(url)) {
            return -2;
        }
        String token = ReportCache.buildAuthToken();
        if (token == null) {
            return -3;
        }
        HttpURLConnection connection = null;
        try {
            // The JSON is turned into UTF-8 bytes before the connection opens, so an encoding
            // failure lands in the same -1 path as a network failure.
            byte[] body = report.toString().getBytes("UTF-8");
            connection = (HttpURLConnection) HttpUtils.getHttpURLConnectionWithProxy(context, url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Basic " + ReportCache.encodeBase64(token));
            if (compress) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            // With compression, the bytes go through a GZIPOutputStream, and closing it writes the
            // gzip trailer before the response is read.
            OutputStream out = compress ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream();
            out.write(body);
            out.close();
            // getResponseCode sends the request and waits for the reply, so a 500 comes back as
            // 500, not -1.
            return connection.getResponseCode();
        } catch (Exception e) {
            Logger.warn("ReportSender", "report not sent", e);
            return -1;
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike, so the connection is released once the
                // status or -1 is known.
                connection.disconnect();
            }
        }
    }
}
