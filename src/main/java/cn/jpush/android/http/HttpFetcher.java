/*
 * Performs HTTP GET requests with retries, either returning the library's response object or
 * downloading a body as a byte array. A shared string table, built once in the static initializer,
 * supplies every log tag, message, request header name and value used by both request paths.
 * requestWithRetry makes up to six attempts through HttpUtils.httpGet with a fixed pause between
 * them. downloadBytes calls fetchBytes up to four times. fetchBytes opens its own
 * HttpURLConnection, pauses longer after each failed attempt, and returns as soon as any status
 * code arrives.
 */
package cn.jpush.android.http;

import android.os.Build;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;
import cn.jiguang.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class HttpFetcher {

    /**
     * Filled once at class load; every entry is interned, and the array is only read afterwards.
     */
    private static final String[] STRINGS;

    static {
        String[] encoded = new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            // Each entry passes through decode before storage, so the table holds only decoded
            // text.
            decoded[index] = decode(encoded[index]).intern();
        }
        STRINGS = decoded;
    }

    // 逐字符异或解码字符串表
    private static String decode(String encoded) {
        // Works on a copy of the characters, so the argument string is never altered.
        char[] chars = encoded.toCharArray();
        int position = 0;
        while (position < chars.length) {
            int key;
            // The position modulo 5 picks one of five keys, so the key pattern repeats every five
            // characters; XOR with the same key is its own inverse.
            switch (position % 5) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 57;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[position] = (char) (chars[position] ^ key);
            position++;
        }
        return new String(chars);
    }

    /**
     * Returns the response from the most recent call that did not throw, even when its status is
     * not 200. Returns null only if every attempt threw.
     */
    public static HttpResponse requestWithRetry(String url, int maxRetryCount, long baseTimeoutMillis) {
        HttpResponse httpResponse = null;
        int code = -1;
        Logger.info(STRINGS[5], STRINGS[3] + url);

        // Out-of-range values fall back to a 2000 ms pause; for example, 100 or 90000 both become
        // 2000.
        if (baseTimeoutMillis < 200 || baseTimeoutMillis > 60000) {
            baseTimeoutMillis = 2000;
        }

        // maxRetryCount 未被使用，固定最多重试 5 次
        for (int currentRetryTime = 0; currentRetryTime <= 5; currentRetryTime++) {
            try {
                HttpRequest hr = new HttpRequest(url);
                hr.setRequestProperty(STRINGS[7], STRINGS[0]);
                hr.setRequestProperty(STRINGS[8], STRINGS[10]);
                if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                    System.setProperty(STRINGS[4], STRINGS[6]);
                }
                // A non-200 status does not throw here, so the loop continues and the pause below
                // still runs.
                httpResponse = HttpUtils.httpGet(null, hr);
                code = httpResponse.getResponseCode();
                Logger.debug(STRINGS[5], STRINGS[1] + code);
                if (code == HttpURLConnection.HTTP_OK) {
                    break;
                }
            } catch (AssertionError err) {
                // AssertionError is an Error, not an Exception, so it needs its own catch to keep
                // the loop running.
                Logger.error(STRINGS[5], STRINGS[9] + err.toString());
            } catch (Exception e) {
                Logger.debugException(STRINGS[5], STRINGS[2], e);
            }
            // No pause follows the sixth attempt, so a full failure waits five times the base
            // pause in total.
            if (currentRetryTime < 5) {
                try {
                    Thread.sleep(baseTimeoutMillis);
                } catch (InterruptedException ex) {
                }
            }
        }

        return httpResponse;
    }

    /**
     * A null from fetchBytes may mean exhausted attempts or a definite non-200 answer such as 404.
     * The outer loop retries both without any pause, so the server can be contacted up to 4 ×
     * (maxRetryCount + 1) times.
     */
    public static byte[] downloadBytes(String url, int maxRetryCount, long baseTimeoutMillis, int dummy) {
        byte[] resByteArr = null;

        //重试3次
        for (int i = 0; i < 4; i++) {
            resByteArr = fetchBytes(url, maxRetryCount, baseTimeoutMillis);
            if (resByteArr != null) {
                break;
            }
        }

        return resByteArr;
    }

    private static byte[] fetchBytes(String url, int maxRetryCount, long baseTimeoutMillis) {
        // Clamps the count to 1 when it lies outside 1..10.
        if (maxRetryCount <= 0 || maxRetryCount > 10) {
            maxRetryCount = 1;
        }
        if (baseTimeoutMillis < 200 || baseTimeoutMillis > 60000) {
            baseTimeoutMillis = 2000;
        }

        Logger.info(STRINGS[5], STRINGS[19] + url);

        InputStream is = null;
        HttpURLConnection conn = null;
        int code = -1;
        int length = 0;
        byte[] resByteArr = null;
        // The bound is inclusive, so maxRetryCount 3 gives four attempts.
        for (int i = 0; i <= maxRetryCount; i++) {
            boolean gotResponse = false;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestProperty(STRINGS[8], STRINGS[10]);
                conn.addRequestProperty(STRINGS[7], STRINGS[0]);
                if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                    System.setProperty(STRINGS[4], STRINGS[6]);
                }
                // Reading the status code makes the connection, so network failures surface here
                // as exceptions.
                code = conn.getResponseCode();
                Logger.debug(STRINGS[5], STRINGS[1] + code);
                if (code == HttpURLConnection.HTTP_OK) {
                    length = conn.getContentLength();
                    is = conn.getInputStream();
                    if (is != null) {
                        resByteArr = HttpUtils.readInputStream(is);
                    }
                }
                // Reached only when the status was read and any body read finished, which leaves
                // the retry loop below.
                gotResponse = true;
            } catch (SSLPeerUnverifiedException e) {
                Logger.warn(STRINGS[5], STRINGS[15]);
            } catch (Exception e) {
                Logger.debugException(STRINGS[5], STRINGS[2], e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            if (gotResponse) {
                if (HttpURLConnection.HTTP_OK == code) {
                    try {
                        // getContentLength returns -1 when the length is unknown, and then the
                        // array is returned. A null array throws here, and the catch turns that
                        // into null.
                        if (length != 0) {
                            if (resByteArr.length < length) {
                                Logger.info(STRINGS[5], STRINGS[16]);
                                return null;
                            }
                            return resByteArr;
                        } else {
                            Logger.info(STRINGS[5], STRINGS[12]);
                            return null;
                        }
                    } catch (Exception e) {
                        Logger.debugException(STRINGS[5], STRINGS[18], e);
                        return null;
                    }
                } else if (HttpURLConnection.HTTP_BAD_REQUEST == code) {
                    Logger.info(STRINGS[5], STRINGS[14] + url);
                    return null;
                } else if (HttpURLConnection.HTTP_NOT_FOUND == code) {
                    Logger.info(STRINGS[5], STRINGS[17] + url);
                    return null;
                } else {
                    Logger.info(STRINGS[5], STRINGS[11] + code + STRINGS[13] + url);
                    return null;
                }
            }

            if (i < maxRetryCount) {
                try {
                    // The pause grows linearly. With 2000 ms, the waits are 2000, 4000 and 6000 ms
                    // after the first three failures.
                    Thread.sleep(baseTimeoutMillis * (i + 1));
                } catch (InterruptedException e) {
                }
            }
        }

        // Reached only when every attempt threw before a status was read.
        return null;
    }
}
