/*
 * Runs a background registration job that sends this app's key, device id and channel to a server
 * address read from stored configuration, then decrypts the value sent back, checks it against
 * Android's phone-number pattern and stores it as a report. startRegister queues a new instance on
 * a single-thread executor. run either picks one address slot from the channel's prefix or tries
 * up to three slots in turn. For each address, reportDevice builds a signed query and calls
 * sendRequest. When the reply is not JSON, its headers and body are written to a file, zipped and
 * uploaded by retryRequest, which may loop back through handleResponse until retryCount passes 4.
 * One static cookie manager carries cookies across these requests, and the static lock serialises
 * the file-based path between jobs.
 */
package cn.jiguang.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

import cn.jiguang.core.storage.PreferenceStore;
import cn.jiguang.device3.DeviceUtils;
import cn.jiguang.device3.FileUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.action.ReportCache;
import cn.jiguang.core.crypto.CryptoUtil;
import cn.jiguang.log.Logger;
import cn.jiguang.net.HttpUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterThread extends Thread {
  /**
   * Table of 124 text constants (log tag, parameter names, header names, file names, messages)
   * filled once by the static initializer; every member looks its text up here by index.
   */
  private static final String[] strings;
  private Context context;
  /**
   * Server base chosen by loadAddress; reportDevice and retryRequest append a fixed path and the
   * query to it, so loadAddress must run before either.
   */
  private String address;
  private String appKey;
  private String deviceId;
  private String channel;
  /**
   * Counts re-uploads made through retryRequest within one non-JSON reply; reportDevice resets it
   * to 0 inside the lock before the chain starts.
   */
  private int retryCount = 0;
  /**
   * Shared by all instances and by sendRequest and storeCookies; each new job replaces it, so
   * cookies gathered by an earlier job are not sent by later ones.
   */
  private static CookieManager cookieManager;
  /**
   * A single worker thread, so queued jobs run strictly one after another.
   */
  private static ExecutorService executor;
  private RegisterThread() {
  }

  /**
   * Reads app key, device id and channel once here; later changes to those settings do not reach a
   * job that is already queued.
   */
  private RegisterThread(Context ctx) {
    context = ctx;
    appKey = DeviceUtils.getAppKey(ctx);
    deviceId = DeviceUtils.initDeviceId(ctx);
    channel = DeviceUtils.getChannel(ctx);
    (cookieManager = new CookieManager()).setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    // Installs the manager process-wide, so HttpURLConnection in other code of this process uses
    // this cookie store too.
    CookieHandler.setDefault(cookieManager);
  }

  /**
   * Maps a channel name, ignoring case, to 2, 0 or 1 by exact match against three table entries;
   * an empty channel or one that matches none of them gives -1.
   */
  public static int parseKind(String channel) {
    int kind = -1;
    if (!StringUtils.isEmpty(channel)) {
      if (channel.equalsIgnoreCase(strings[107])) {
        kind = 2;
      } else if (channel.equalsIgnoreCase(strings[106])) {
        kind = 0;
      } else if (channel.equalsIgnoreCase(strings[105])) {
        kind = 1;
      }
    }
    return kind;
  }

  // Decodes the string table: every character is XORed with a five-byte key.
  static {
    // Holds one slot per encoded literal; the state machine below fills slots 0 to 123 in order.
    String[] decoded = new String[124];
    String value = "";
    // -1 selects the default case on the first pass, which stores slot 0 and moves on to state 0
    // and slot 1.
    int state = -1;
    int index = 0;
    outer:
    while (true) {
      // The loop works on a char copy, so each literal is XORed in place and then turned back into
      // a String.
      char[] chars = value.toCharArray();
      int length = chars.length;
      int position = 0;
      // Starts decoding at once only for one-character input; for longer input the first pass
      // through the inner loop sets decode and then handles position 0.
      boolean decode = length <= 1 && length > 0;

      while (true) {
        // Each pass XORs the single character at position with one of the five key characters,
        // chosen by position modulo 5, then clears the flag so the length check runs before the
        // next character.
        if (decode) {
          char mask;
          // The key repeats every five characters: positions 0, 5 and 10 all use the first key
          // character, positions 1 and 6 use the second, and so on.
          switch (position % 5) {
            case 0:
              mask = 'b';
              break;
            case 1:
              mask = '=';
              break;
            case 2:
              mask = 'L';
              break;
            case 3:
              mask = 'C';
              break;
            default:
              mask = '`';
          }
          chars[position] = ((char) (chars[position] ^ mask));
          position++;
          decode = false;
          continue;
        }
        // Once every character has been XORed, the text is interned and stored, and the state
        // picks the next slot; each case stores into index and then sets index to state plus 2.
        if (length <= position) {
          value = new String(chars).intern();
          // Case n stores slot n+1 and moves to state n+1; for example, state 4 stores slot 5 and
          // sets index to 6.
          switch (state) {
            case 0:
              decoded[index] = value;
              value = "";
              state = 1;
              index = 2;
              break;
            case 1:
              decoded[index] = value;
              value = "";
              state = 2;
              index = 3;
              break;
            case 2:
              decoded[index] = value;
              value = "";
              state = 3;
              index = 4;
              break;
            case 3:
              decoded[index] = value;
              value = "";
              state = 4;
              index = 5;
              break;
            case 4:
              decoded[index] = value;
              value = "";
              state = 5;
              index = 6;
              break;
            case 5:
              decoded[index] = value;
              value = "";
              state = 6;
              index = 7;
              break;
            case 6:
              decoded[index] = value;
              value = "";
              state = 7;
              index = 8;
              break;
            case 7:
              decoded[index] = value;
              value = "";
              state = 8;
              index = 9;
              break;
            case 8:
              decoded[index] = value;
              value = "";
              state = 9;
              index = 10;
              break;
            case 9:
              decoded[index] = value;
              value = "";
              state = 10;
              index = 11;
              break;
            case 10:
              decoded[index] = value;
              value = "";
              state = 11;
              index = 12;
              break;
            case 11:
              decoded[index] = value;
              value = "";
              state = 12;
              index = 13;
              break;
            case 12:
              decoded[index] = value;
              value = "";
              state = 13;
              index = 14;
              break;
            case 13:
              decoded[index] = value;
              value = "";
              state = 14;
              index = 15;
              break;
            case 14:
              decoded[index] = value;
              value = "";
              state = 15;
              index = 16;
              break;
            case 15:
              decoded[index] = value;
              value = "";
              state = 16;
              index = 17;
              break;
            case 16:
              decoded[index] = value;
              value = "";
              state = 17;
              index = 18;
              break;
            case 17:
              decoded[index] = value;
              value = "";
              state = 18;
              index = 19;
              break;
            case 18:
              decoded[index] = value;
              value = "";
              state = 19;
              index = 20;
              break;
            case 19:
              decoded[index] = value;
              value = "";
              state = 20;
              index = 21;
              break;
            case 20:
              decoded[index] = value;
              value = "";
              state = 21;
              index = 22;
              break;
            case 21:
              decoded[index] = value;
              value = "";
              state = 22;
              index = 23;
              break;
            case 22:
              decoded[index] = value;
              value = "";
              state = 23;
              index = 24;
              break;
            case 23:
              decoded[index] = value;
              value = "";
              state = 24;
              index = 25;
              break;
            case 24:
              decoded[index] = value;
              value = "";
              state = 25;
              index = 26;
              break;
            case 25:
              decoded[index] = value;
              value = "";
              state = 26;
              index = 27;
              break;
            case 26:
              decoded[index] = value;
              value = "";
              state = 27;
              index = 28;
              break;
            case 27:
              decoded[index] = value;
              value = "";
              state = 28;
              index = 29;
              break;
            case 28:
              decoded[index] = value;
              value = "";
              state = 29;
              index = 30;
              break;
            case 29:
              decoded[index] = value;
              value = "";
              state = 30;
              index = 31;
              break;
            case 30:
              decoded[index] = value;
              value = "";
              state = 31;
              index = 32;
              break;
            case 31:
              decoded[index] = value;
              value = "";
              state = 32;
              index = 33;
              break;
            case 32:
              decoded[index] = value;
              value = "";
              state = 33;
              index = 34;
              break;
            case 33:
              decoded[index] = value;
              value = "";
              state = 34;
              index = 35;
              break;
            case 34:
              decoded[index] = value;
              value = "";
              state = 35;
              index = 36;
              break;
            case 35:
              decoded[index] = value;
              value = "";
              state = 36;
              index = 37;
              break;
            case 36:
              decoded[index] = value;
              value = "";
              state = 37;
              index = 38;
              break;
            case 37:
              decoded[index] = value;
              value = "";
              state = 38;
              index = 39;
              break;
            case 38:
              decoded[index] = value;
              value = "";
              state = 39;
              index = 40;
              break;
            case 39:
              decoded[index] = value;
              value = "";
              state = 40;
              index = 41;
              break;
            case 40:
              decoded[index] = value;
              value = "";
              state = 41;
              index = 42;
              break;
            case 41:
              decoded[index] = value;
              value = "";
              state = 42;
              index = 43;
              break;
            case 42:
              decoded[index] = value;
              value = "";
              state = 43;
              index = 44;
              break;
            case 43:
              decoded[index] = value;
              value = "";
              state = 44;
              index = 45;
              break;
            case 44:
              decoded[index] = value;
              value = "";
              state = 45;
              index = 46;
              break;
            case 45:
              decoded[index] = value;
              value = "";
              state = 46;
              index = 47;
              break;
            case 46:
              decoded[index] = value;
              value = "";
              state = 47;
              index = 48;
              break;
            case 47:
              decoded[index] = value;
              value = "";
              state = 48;
              index = 49;
              break;
            case 48:
              decoded[index] = value;
              value = "";
              state = 49;
              index = 50;
              break;
            case 49:
              decoded[index] = value;
              value = "";
              state = 50;
              index = 51;
              break;
            case 50:
              decoded[index] = value;
              value = "";
              state = 51;
              index = 52;
              break;
            case 51:
              decoded[index] = value;
              value = "";
              state = 52;
              index = 53;
              break;
            case 52:
              decoded[index] = value;
              value = "";
              state = 53;
              index = 54;
              break;
            case 53:
              decoded[index] = value;
              value = "";
              state = 54;
              index = 55;
              break;
            case 54:
              decoded[index] = value;
              value = "";
              state = 55;
              index = 56;
              break;
            case 55:
              decoded[index] = value;
              value = "";
              state = 56;
              index = 57;
              break;
            case 56:
              decoded[index] = value;
              value = "";
              state = 57;
              index = 58;
              break;
            case 57:
              decoded[index] = value;
              value = "";
              state = 58;
              index = 59;
              break;
            case 58:
              decoded[index] = value;
              value = "";
              state = 59;
              index = 60;
              break;
            case 59:
              decoded[index] = value;
              value = "";
              state = 60;
              index = 61;
              break;
            case 60:
              decoded[index] = value;
              value = "";
              state = 61;
              index = 62;
              break;
            case 61:
              decoded[index] = value;
              value = "";
              state = 62;
              index = 63;
              break;
            case 62:
              decoded[index] = value;
              value = "";
              state = 63;
              index = 64;
              break;
            case 63:
              decoded[index] = value;
              value = "";
              state = 64;
              index = 65;
              break;
            case 64:
              decoded[index] = value;
              value = "";
              state = 65;
              index = 66;
              break;
            case 65:
              decoded[index] = value;
              value = "";
              state = 66;
              index = 67;
              break;
            case 66:
              decoded[index] = value;
              value = "";
              state = 67;
              index = 68;
              break;
            case 67:
              decoded[index] = value;
              value = "";
              state = 68;
              index = 69;
              break;
            case 68:
              decoded[index] = value;
              value = "";
              state = 69;
              index = 70;
              break;
            case 69:
              decoded[index] = value;
              value = "";
              state = 70;
              index = 71;
              break;
            case 70:
              decoded[index] = value;
              value = "";
              state = 71;
              index = 72;
              break;
            case 71:
              decoded[index] = value;
              value = "";
              state = 72;
              index = 73;
              break;
            case 72:
              decoded[index] = value;
              value = "";
              state = 73;
              index = 74;
              break;
            case 73:
              decoded[index] = value;
              value = "";
              state = 74;
              index = 75;
              break;
            case 74:
              decoded[index] = value;
              value = "";
              state = 75;
              index = 76;
              break;
            case 75:
              decoded[index] = value;
              value = "";
              state = 76;
              index = 77;
              break;
            case 76:
              decoded[index] = value;
              value = "";
              state = 77;
              index = 78;
              break;
            case 77:
              decoded[index] = value;
              value = "";
              state = 78;
              index = 79;
              break;
            case 78:
              decoded[index] = value;
              value = "";
              state = 79;
              index = 80;
              break;
            case 79:
              decoded[index] = value;
              value = "";
              state = 80;
              index = 81;
              break;
            case 80:
              decoded[index] = value;
              value = "";
              state = 81;
              index = 82;
              break;
            case 81:
              decoded[index] = value;
              value = "";
              state = 82;
              index = 83;
              break;
            case 82:
              decoded[index] = value;
              value = "";
              state = 83;
              index = 84;
              break;
            case 83:
              decoded[index] = value;
              value = "";
              state = 84;
              index = 85;
              break;
            case 84:
              decoded[index] = value;
              value = "";
              state = 85;
              index = 86;
              break;
            case 85:
              decoded[index] = value;
              value = "";
              state = 86;
              index = 87;
              break;
            case 86:
              decoded[index] = value;
              value = "";
              state = 87;
              index = 88;
              break;
            case 87:
              decoded[index] = value;
              value = "";
              state = 88;
              index = 89;
              break;
            case 88:
              decoded[index] = value;
              value = "";
              state = 89;
              index = 90;
              break;
            case 89:
              decoded[index] = value;
              value = "";
              state = 90;
              index = 91;
              break;
            case 90:
              decoded[index] = value;
              value = "";
              state = 91;
              index = 92;
              break;
            case 91:
              decoded[index] = value;
              value = "";
              state = 92;
              index = 93;
              break;
            case 92:
              decoded[index] = value;
              value = "";
              state = 93;
              index = 94;
              break;
            case 93:
              decoded[index] = value;
              value = "";
              state = 94;
              index = 95;
              break;
            case 94:
              decoded[index] = value;
              value = "";
              state = 95;
              index = 96;
              break;
            case 95:
              decoded[index] = value;
              value = "";
              state = 96;
              index = 97;
              break;
            case 96:
              decoded[index] = value;
              value = "";
              state = 97;
              index = 98;
              break;
            case 97:
              decoded[index] = value;
              value = "";
              state = 98;
              index = 99;
              break;
            case 98:
              decoded[index] = value;
              value = "";
              state = 99;
              index = 100;
              break;
            case 99:
              decoded[index] = value;
              value = "";
              state = 100;
              index = 101;
              break;
            case 100:
              decoded[index] = value;
              value = "";
              state = 101;
              index = 102;
              break;
            case 101:
              decoded[index] = value;
              value = "";
              state = 102;
              index = 103;
              break;
            case 102:
              decoded[index] = value;
              value = "";
              state = 103;
              index = 104;
              break;
            case 103:
              decoded[index] = value;
              value = "";
              state = 104;
              index = 105;
              break;
            case 104:
              decoded[index] = value;
              value = "";
              state = 105;
              index = 106;
              break;
            case 105:
              decoded[index] = value;
              value = "";
              state = 106;
              index = 107;
              break;
            case 106:
              decoded[index] = value;
              value = "";
              state = 107;
              index = 108;
              break;
            case 107:
              decoded[index] = value;
              value = "";
              state = 108;
              index = 109;
              break;
            case 108:
              decoded[index] = value;
              value = "";
              state = 109;
              index = 110;
              break;
            case 109:
              decoded[index] = value;
              value = "";
              state = 110;
              index = 111;
              break;
            case 110:
              decoded[index] = value;
              value = "";
              state = 111;
              index = 112;
              break;
            case 111:
              decoded[index] = value;
              value = "";
              state = 112;
              index = 113;
              break;
            case 112:
              decoded[index] = value;
              value = "";
              state = 113;
              index = 114;
              break;
            case 113:
              decoded[index] = value;
              value = "";
              state = 114;
              index = 115;
              break;
            case 114:
              decoded[index] = value;
              value = "";
              state = 115;
              index = 116;
              break;
            case 115:
              decoded[index] = value;
              value = "";
              state = 116;
              index = 117;
              break;
            case 116:
              decoded[index] = value;
              value = "";
              state = 117;
              index = 118;
              break;
            case 117:
              decoded[index] = value;
              value = "";
              state = 118;
              index = 119;
              break;
            case 118:
              decoded[index] = value;
              value = "";
              state = 119;
              index = 120;
              break;
            case 119:
              decoded[index] = value;
              value = "";
              state = 120;
              index = 121;
              break;
            case 120:
              decoded[index] = value;
              value = "";
              state = 121;
              index = 122;
              break;
            case 121:
              decoded[index] = value;
              value = "";
              state = 122;
              index = 123;
              break;
            // The last state stores slot 123 and leaves both loops, so the table is complete
            // before the fields below are set.
            case 122:
              decoded[index] = value;
              break outer;
            // Reached only with state -1: stores slot 0 and starts the chain at state 0 with index
            // 1.
            default:
              decoded[index] = value;
              value = "";
              state = 0;
              index = 1;
          }
          break;
        }
        decode = true;
      }
    }
    // Publishing the table here makes every strings[...] lookup in the class valid once class
    // loading finishes.
    strings = decoded;
    executor = Executors.newSingleThreadExecutor();
    lock = new Object();
    runningCount = new AtomicInteger();
  }

  /**
   * Guards the file-based reply path so that two jobs never write, zip, upload or delete the
   * shared reply files at the same time.
   */
  private static Object lock;
  /**
   * Number of jobs currently inside run; startRegister reads it to refuse new work once two are
   * running.
   */
  private static AtomicInteger runningCount;

  /**
   * Sends one request with retries and returns the status, headers and body text, or null when
   * giving up. A 302 is followed by recursion. A given file is uploaded as a multipart body under
   * fileFieldName. Other failures are retried up to three more times, waiting between attempts.
   */
  private HttpResult sendRequest(Context ctx, String url, int maxRedirects, long retryMs, boolean followRedirects, File file, String fileFieldName) {
    InputStream inputStream = null;
    HttpURLConnection connection = null;
    Logger.verbose(strings[15], strings[67]);
    Logger.verbose(strings[15],
        strings[79] + url + strings[66] + (file != null ? file.getAbsolutePath() : file) +
            strings[84] + fileFieldName + strings[103] +
            (file != null ? file.getName() : file) + strings[75] + followRedirects);
    // Clamps the wait between attempts to 200–60000 ms; for example, 30000 is kept, while the 0
    // passed on redirects falls back to 2000.
    long delay = retryMs >= 200 && retryMs <= 60000 ? retryMs : 2000;
    // A fresh random boundary per call keeps the multipart separator from clashing with the
    // uploaded file's bytes.
    String boundary = UUID.randomUUID().toString();
    String hyphen = strings[97];
    String newLine = strings[92];
    String contentType = strings[64];
    // Guards the case where no instance has been constructed yet, so the cookie calls below do not
    // hit a null manager.
    if (cookieManager == null) {
      cookieManager = new CookieManager();
    }

    int responseCode = -1;
    Map<String, List<String>> responseHeaders = null;
    int numberRetry = 0;
    String responseDesc = null;
    // Each pass opens a new connection. Any exception is logged and swallowed, so responseCode
    // keeps its value from the last completed attempt, -1 if none completed.
    while (true) {
      try {
        // The connection comes from HttpUtils, which may route it through a proxy, and is cast to
        // HttpURLConnection; a non-HTTP URL would fail the cast and be treated like any other
        // exception.
        connection = (HttpURLConnection) HttpUtils.getHttpURLConnectionWithProxy(ctx, url);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod(strings[76]);
        connection.setRequestProperty(strings[77], strings[5]);
        connection.addRequestProperty(strings[98], strings[89]);
        // On platform versions below 8 a system property is set before connecting;
        // Build.VERSION.SDK is a string, so parseInt is needed to compare it.
        if (Integer.parseInt(Build.VERSION.SDK) < 8) {
          System.setProperty(strings[95], strings[94]);
        }
        // Sends stored cookies back by joining their string forms with no separator into a single
        // request header.
        if (cookieManager.getCookieStore().getCookies().size() > 0) {
          connection
              .setRequestProperty(strings[83], TextUtils.join("", cookieManager.getCookieStore().getCookies()));
        }
        // Redirect following is usually off (reportDevice and retryRequest pass false), so a 302
        // reaches the manual branch below.
        connection.setInstanceFollowRedirects(followRedirects);
        Logger.verbose(strings[15], strings[102] + file);
        // Without a file no body is written, even though output is enabled.
        if (file != null) {
          String fileName = file.getName();
          connection.setRequestProperty(strings[85], contentType + strings[87] + boundary);
          DataOutputStream request = new DataOutputStream(connection.getOutputStream());
          // Part header: boundary line, then a disposition line naming the form field and the file
          // name, then a content-type line and a blank line, ahead of the raw bytes.
          request.write(new StringBuffer().append(hyphen).append(boundary).append(newLine).append(strings[93] + fileFieldName + strings[81] + fileName + ""
              + newLine).append(strings[91] + newLine).append(newLine).toString().getBytes());
          InputStream input = new FileInputStream(file);
          byte[] buffer = new byte[1024];
          int nBytes = 0;
          // Copies the file 1 KB at a time; a read error leaves the input stream open and falls to
          // the generic catch.
          while ((nBytes = input.read(buffer)) != -1) {
            request.write(buffer, 0, nBytes);
          }
          input.close();
          request.write(newLine.getBytes());
          // The closing delimiter adds the hyphens after the boundary to mark the end of the
          // multipart body.
          request.write((hyphen + boundary + hyphen + newLine).getBytes());
          request.flush();
          request.close();
        }
        // Getting the status commits the request; cookies are stored before any branch so that
        // redirects and retries carry them.
        responseCode = connection.getResponseCode();
        storeCookies(connection.getHeaderFields());
        Logger.verbose(strings[15], strings[104] + responseCode);
        // Follows a 302 itself, without a body and with a 0 retry wait. Starting from 10, hops
        // continue while maxRedirects is still at least 0, so up to 11 redirects are followed
        // before null is returned.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
          String redirectUrl = connection.getHeaderField(strings[96]);
          Logger.verbose(strings[15], strings[63] + redirectUrl);
          if (maxRedirects >= 0) {
            return sendRequest(ctx, redirectUrl, maxRedirects - 1, 0, followRedirects, null, null);
          }
          return null;
        } else if (responseCode == HttpURLConnection.HTTP_OK) {
          inputStream = connection.getInputStream();
          responseHeaders = connection.getHeaderFields();
          // Decodes the whole body with the charset named in the table.
          responseDesc = new String(HttpUtils.readInputStream(inputStream), strings[5]);
          break;
        }
      } catch (SSLPeerUnverifiedException e) {
        Logger.severe(strings[15], strings[74]);
      } catch (Exception e) {
        Logger.debug(strings[15], strings[82], e);
      } catch (AssertionError ae) {
        Logger.severe(strings[15], strings[80] + ae.toString());
      } finally {
        if (inputStream != null) {
          try {
            inputStream.close();
            inputStream = null;
          } catch (IOException e) {
            e.printStackTrace();
          }
        }

        if (connection != null) {
          connection.disconnect();
          connection = null;
        }
      }

      // A 404 stops retrying at once. Any other non-200 result also gives up with null when
      // DeviceUtils reports no network.
      if (responseCode == HttpURLConnection.HTTP_NOT_FOUND
          || responseCode != HttpURLConnection.HTTP_OK && !DeviceUtils.isNetworkAvailable(ctx)) {
        return null;
      }

      // After the first attempt plus three retries, returns -1 with a fixed description; the
      // headers are null here, since they are only read on a 200.
      if (numberRetry >= 3) {
        return new HttpResult(-1, responseHeaders, strings[72]);
      }
      numberRetry = numberRetry + 1;
      try {
        // An interrupt cuts the wait short without being restored or ending the loop.
        Thread.sleep(delay);
      } catch (InterruptedException e) {
      }
    }
    if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
      String errorDesc = null;
      if (responseCode >= 400 && responseCode < 500) {
        if (HttpURLConnection.HTTP_BAD_REQUEST == responseCode) {
          Logger.info(strings[15], strings[99] + url);
          errorDesc = strings[65];
        } else if (HttpURLConnection.HTTP_UNAUTHORIZED == responseCode) {
          Logger.info(strings[15], strings[78] + url);
          errorDesc = strings[101];
        } else if (HttpURLConnection.HTTP_NOT_FOUND == responseCode) {
          Logger.info(strings[15], strings[86] + url);
          errorDesc = strings[101];
        } else if (HttpURLConnection.HTTP_NOT_ACCEPTABLE == responseCode) {
          Logger.info(strings[15], strings[90] + url);
          errorDesc = strings[101];
        } else if (HttpURLConnection.HTTP_CLIENT_TIMEOUT == responseCode) {
          Logger.info(strings[15], strings[71] + url);
          errorDesc = strings[101];
        } else if (HttpURLConnection.HTTP_CONFLICT == responseCode) {
          Logger.info(strings[15], strings[100] + url);
          errorDesc = strings[101];
        }
      } else if (responseCode >= 500 && responseCode < 600) {
        Logger.info(strings[15], strings[69] + responseCode + strings[73] + url);
        errorDesc = strings[101];
      } else {
        Logger.info(strings[15], strings[70] + responseCode + strings[73] + url);
        errorDesc = strings[101];
      }
      responseDesc = errorDesc;
    }
    return new HttpResult(responseCode, responseHeaders, responseDesc);
  }

  /**
   * Sets and returns address. Slots 0–2 come from stored configuration under a table prefix plus
   * the slot number, with a table default when missing; any other index uses that default
   * directly.
   */
  private String loadAddress(int index) {
    if (index >= 0 && index < 3) {
      address = cn.jiguang.core.storage.CoreConfig.getString(context, strings[121] + index, strings[123]);
    } else {
      address = strings[123];
    }

    Logger.verbose(strings[15], strings[122] + address);
    return address;
  }

  /**
   * Returns the value produced by uploading the saved reply, or null when the reply could not be
   * written and zipped.
   */
  private String handleResponse(String query, HttpResult response) {
    String retryResult = null;
    if (saveResponseToFile(context, response)) {
      retryResult = retryRequest(query);
    }
    return retryResult;
  }

  /**
   * Builds the request signature. The values are concatenated in the TreeMap's sorted key order,
   * followed by the configured key, then MD5-hashed and upper-cased. Map keys are not part of the
   * input.
   */
  private String signParams(TreeMap<String, String> paramMap) {
    // An empty map yields null and no hash is computed.
    if (paramMap.size() == 0) {
      Logger.warn(strings[15], strings[60]);
      return null;
    }
    Set<Entry<String, String>> entrySet = paramMap.entrySet();
    Iterator<Entry<String, String>> it = entrySet.iterator();
    String value = null;
    StringBuilder stringBuilder = new StringBuilder();
    while (it.hasNext()) {
      value = it.next().getValue();
      stringBuilder.append(value);
    }
    String key = cn.jiguang.device.config.DeviceConfig.getKey(context);
    Logger.verbose(strings[15], strings[59]);
    // Example: entries {a=1, b=2} and key k hash the string "12k".
    String sign = DeviceUtils.md5HexUtf8(stringBuilder.toString() + key);
    sign = sign.toUpperCase();
    Logger.verbose(strings[15], strings[58] + stringBuilder);
    Logger.verbose(strings[15], strings[57] + sign);
    return sign;
  }

  /**
   * Queues a new job unless two are already inside run. Jobs still waiting in the executor are not
   * counted, so more than two can be queued.
   */
  public static void startRegister(Context context) {
    Logger.verbose(strings[15], strings[56]);
    if (runningCount.get() >= 2) {
      Logger.verbose(strings[15], strings[55]);
      return;
    }

    executor.execute(new RegisterThread(context));
  }

  /**
   * Adds every cookie from the header list stored under a table key. Only the first cookie parsed
   * from each header value is kept, and it is filed with no URI.
   */
  private static void storeCookies(Map<String, List<String>> headerFields) {
    List<String> cookiesHeader = headerFields.get(strings[0]);
    if (cookiesHeader != null) {
      for (String cookie : cookiesHeader) {
        cookieManager.getCookieStore().add(null, HttpCookie.parse(cookie).get(0));
      }
    }
  }

  /**
   * Writes the reply's headers and body into a private file and then zips that file into a second
   * one under the files directory. Returns true only when both steps succeed. A null context or
   * null reply returns false without touching any file.
   */
  private static boolean saveResponseToFile(Context context, HttpResult response) {
    if (context == null) {
      Logger.warn(strings[15], strings[116]);
      return false;
    }
    String fileName = strings[3];

    if (response == null) {
      return false;
    } else {
      try {
        Logger.verbose(strings[15], strings[114] + response);
      } catch (Exception e) {
        Logger.info(strings[15], strings[119], e);
      }
      FileOutputStream fos = null;
      StringBuilder sb = new StringBuilder("");
      // Each header becomes one line: the name and a separator, then its values joined by a second
      // separator.
      if (response.headers != null && response.headers.size() > 0) {
        Set<Entry<String, List<String>>> entrySet = response.headers.entrySet();
        Iterator<Entry<String, List<String>>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
          Entry<String, List<String>> e = iterator.next();
          // HttpURLConnection reports the status line under a null key, so that line is written as
          // its value only.
          if (e.getKey() != null) {
            sb.append(e.getKey());
            sb.append(strings[109]);
          }

          List<String> entryValues = e.getValue();
          Iterator<String> it = entryValues.iterator();
          if (it.hasNext()) {
            while (true) {
              Object value = it.next();
              sb.append(value);
              if (it.hasNext()) {
                sb.append(strings[111]);
              } else {
                break;
              }
            }
          }
          sb.append("\n");
        }
      }
      // A fixed marker separates the header lines from the body, which is appended only when it is
      // not empty.
      sb.append(strings[113]);
      if (!TextUtils.isEmpty(response.body)) {
        sb.append(response.body);
      }

      try {
        // Deleting first makes sure the file holds only this reply; openFileOutput mode 0 is
        // private mode.
        context.deleteFile(fileName);
        fos = context.openFileOutput(fileName, 0);
        String data = sb.toString();
        byte[] bytes = data.getBytes(strings[5]);
        fos.write(bytes);
      } catch (FileNotFoundException e) {
        Logger.info(strings[15], strings[115] + fileName + strings[108] + e.getMessage());
        return false;
      } catch (UnsupportedEncodingException e) {
        Logger.info(strings[15], strings[118] + fileName + strings[120] + e.getMessage());
        return false;
      } catch (IOException e) {
        Logger.info(strings[15], strings[117] + fileName + strings[120] + e.getMessage());
        return false;
      } catch (NullPointerException e) {
        Logger.info(strings[15], strings[110] + fileName + strings[112] + e.getMessage());
        return false;
      } finally {
        // Closes the stream on every path, including the early returns from the catch blocks.
        ReportCache.closeQuietly(fos);
      }
      try {
        String filesPath = context.getFilesDir() + File.separator;
        String fileZipName = strings[19];
        context.deleteFile(fileZipName);
        List<File> zipList = new ArrayList<File>();
        zipList.add(new File(filesPath + fileName));
        // The zip replaces any earlier one; retryRequest uploads this zip, not the plain file.
        FileUtils.zipFiles(zipList, new File(filesPath + fileZipName));
        return true;
      } catch (IOException e) {
        e.printStackTrace();
      }
      return false;
    }
  }

  /**
   * Registers against the current address and returns true only when a valid value was obtained
   * and saved. A JSON reply must carry status 200 and a value that passes parsePhone. A non-JSON
   * reply with headers or a body goes through the upload path under the lock.
   */
  private boolean reportDevice(String appKey, String deviceId, String channel) {
    Logger.verbose(strings[15], strings[14] + appKey + strings[7] + deviceId + strings[13] + channel);
    // A TreeMap gives the sorted key order that both signParams and the query string rely on.
    TreeMap<String, String> map = new TreeMap<String, String>();
    if (!StringUtils.isEmpty(appKey)) {
      map.put(strings[16], appKey);
    }
    if (!StringUtils.isEmpty(deviceId)) {
      map.put(strings[17], deviceId);
    }
    if (!StringUtils.isEmpty(channel)) {
      map.put(strings[18], channel);
    }

    // Two stored settings are always sent, the first with a table default; the nonce makes each
    // request unique.
    map.put(strings[2], cn.jiguang.core.storage.CoreConfig.getString(context, strings[12], strings[1]));
    map.put(strings[22], cn.jiguang.core.storage.CoreConfig.getString(context, strings[9], ""));
    map.put(strings[4], CryptoUtil.newNonce());
    // The signature is computed before its own entry is added, so it covers every other parameter.
    map.put(strings[11], signParams(map));
    StringBuilder query = new StringBuilder("");
    // Each key is followed directly by its URL-encoded value in sorted order. An entry whose
    // encoding fails is left out.
    for (Entry<String, String> entry : map.entrySet()) {
      try {
        String key = entry.getKey();
        String value = URLEncoder.encode(entry.getValue(), strings[5]);
        query = query.append("").append(key).append("");
        query = query.append(value);
      } catch (UnsupportedEncodingException e) {
      }
    }
    Logger.verbose(strings[15], strings[20] + query);
    String phone = null;
    HttpResult response = null;
    try {
      // Allows up to 10 manual redirects, a 30000 ms retry wait and no file; any Throwable from
      // the request counts as failure.
      response = sendRequest(context, address + strings[23] + query, 10, 30000, false, null, null);
    } catch (Throwable t) {
      return false;
    }
    if (response == null) {
      return false;
    }
    Logger.verbose(strings[15], strings[8] + response.code + strings[6] + response.body);
    if (response.code != HttpURLConnection.HTTP_OK) {
      return false;
    }

    // parseJson returns null for an empty or non-JSON body, which selects the upload branch below.
    JSONObject json = parseJson(response.body);
    if (json != null) {
      // A missing or non-numeric status field reads as -1 and counts as failure.
      int code = json.optInt(strings[10], -1);
      if (code != 200) {
        return false;
      }
      phone = parsePhone(json.optString(strings[21]));
    } else if (response.headers != null || !TextUtils.isEmpty(response.body)) {
      // Resets retryCount and runs the whole write-zip-upload chain under the static lock. Both
      // reply files are deleted afterwards, even when the chain throws.
      synchronized (lock) {
        retryCount = 0;
        try {
          phone = handleResponse(query.toString(), response);
        } catch (Throwable t) {
        }
        context.deleteFile(strings[3]);
        context.deleteFile(strings[19]);
      }
    }
    // Only a non-empty value is stored; an empty one leaves stored data as it was.
    if (!TextUtils.isEmpty(phone)) {
      saveRegistration(phone);
      return true;
    }
    return false;
  }

  /**
   * Derives an id as the MD5 of app key, device id and channel concatenated, read fresh from
   * DeviceUtils. A null context gives an empty string. saveRegistration uses the result as a
   * storage key.
   */
  public static String computeDeviceId(Context context) {
    if (context == null) {
      Logger.warn(strings[15], strings[62]);
      return "";
    }
    String deviceId = DeviceUtils.md5HexUtf8(DeviceUtils.getAppKey(context)
        + DeviceUtils.initDeviceId(context) + DeviceUtils.getChannel(context));
    Logger.verbose(strings[15], strings[61] + deviceId);
    return deviceId;
  }

  /**
   * Returns the decrypted value only when it is non-empty and matches Android's Patterns.PHONE;
   * otherwise null.
   */
  private String parsePhone(String encodedPhone) {
    String phone = decryptValue(encodedPhone);
    Logger.verbose(strings[15], strings[54] + phone);
    if (StringUtils.isEmpty(phone)) {
      Logger.warn(strings[15], strings[53]);
      phone = null;
    } else if (!Patterns.PHONE.matcher(phone).matches()) {
      Logger.warn(strings[15], strings[52]);
      phone = null;
    }
    return phone;
  }

  /**
   * Returns null for empty text and for any parse error, since all exceptions are swallowed here.
   */
  private static JSONObject parseJson(String json) {
    JSONObject jsObj = null;
    try {
      if (!TextUtils.isEmpty(json)) {
        jsObj = new JSONObject(json);
      }
    } catch (Exception e) {
    }
    return jsObj;
  }

  /**
   * Uploads the zipped reply file to address plus the same query and returns the value from the
   * answer, or null. A further non-JSON answer starts another write-and-upload round. The round is
   * refused once retryCount exceeds 4, so at most six uploads follow one reportDevice call.
   */
  private String retryRequest(String query) {
    Logger.info(strings[15], strings[49] + query);
    if (TextUtils.isEmpty(query)) {
      Logger.warn(strings[15], strings[51]);
      return null;
    }
    HttpResult response = null;
    try {
      // Uses the same redirect and retry settings as reportDevice, but sends the zip file under a
      // table field name.
      response = sendRequest(context, address + strings[23] + query, 10, 30000,
          false, new File(context.getFilesDir() + File.separator + strings[19]), strings[50]);
    } catch (Throwable t) {
      return null;
    }
    if (response == null) {
      return null;
    }
    Logger.verbose(strings[15], strings[8] + response.code + strings[6] + response.body);
    if (response.code != HttpURLConnection.HTTP_OK) {
      return null;
    }

    String phone = null;
    JSONObject json = parseJson(response.body);
    if (json != null) {
      int code = json.optInt(strings[10], -1);
      if (code != 200) {
        return null;
      }
      phone = parsePhone(json.optString(strings[21]));
    } else if (response.headers != null || !TextUtils.isEmpty(response.body)) {
      if (retryCount > 4) {
        return null;
      }
      retryCount++;
      try {
        phone = handleResponse(query, response);
      } catch (Throwable t) {
      }
    }
    return phone;
  }

  /**
   * Stores the value under the derived device id, or under a table key when that id is empty. It
   * then queues an encrypted JSON report and sets a preference flag to false.
   */
  private void saveRegistration(String phone) {
    Logger.verbose(strings[15], strings[31] + phone);
    Context context = this.context;
    String deviceId = computeDeviceId(context);
    // A null context inside computeDeviceId gives an empty id, which selects the fallback key.
    String hash = StringUtils.isEmpty(deviceId) ? strings[32] : deviceId;
    cn.jiguang.core.storage.CoreConfig.putString(context, hash, phone);
    try {
      // Only non-empty app key, channel and device id are added next to the value.
      JSONObject jsObj = new JSONObject();
      jsObj.put(strings[21], phone);
      if (!StringUtils.isEmpty(appKey)) {
        jsObj.put(strings[16], appKey);
      }
      if (!StringUtils.isEmpty(channel)) {
        jsObj.put(strings[18], channel);
      }
      if (!StringUtils.isEmpty(this.deviceId)) {
        jsObj.put(strings[17], this.deviceId);
      }
      String content = jsObj.toString();
      try {
        content = cn.jiguang.core.storage.CoreConfig.getEncryptedString(content);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The report is queued only when content is non-empty, wrapped with a timestamp and a fixed
      // type value.
      if (!StringUtils.isEmpty(content)) {
        JSONObject json = new JSONObject();
        json.put(strings[33], content);
        json.put(strings[24], cn.jiguang.core.storage.CoreConfig.getTimestamp());
        json.put(strings[30], strings[25]);
        Logger.verbose(strings[15], strings[27] + content);
        Logger.verbose(strings[15], strings[26] + json.toString());
        ReportCache.saveReport(context, json);
        // run skips the network and calls this method with the cached value whenever that value
        // exists and this flag reads false.
        PreferenceStore.put(context, strings[29], false);
      }
    } catch (JSONException e) {
      Logger.error(strings[15], strings[28], e);
    }
  }

  /**
   * Decrypts with AES, using the first 16 characters of the configured key. A key shorter than 16
   * characters or any decryption error is logged and gives null.
   */
  private String decryptValue(String text) {
    try {
      String key = cn.jiguang.device.config.DeviceConfig.getKey(context);
      key = key.substring(0, 16);
      return cn.jiguang.crypto.AesCipher.decryptAes(text, key);
    } catch (Exception e) {
      Logger.warn(strings[15], strings[48] + e.getMessage());
    }
    return null;
  }

  /**
   * Job body: counts itself as running and stops early when app key, device id and channel are all
   * empty. It reuses a cached value when one exists and the flag is false; otherwise it contacts
   * one or more server addresses. Every exception is swallowed and the count is lowered once on
   * each exit path.
   */
  @Override
  public final void run() {
    // The increment comes first, so startRegister sees this job while it runs.
    runningCount.incrementAndGet();
    try {
      if (StringUtils.isEmpty(appKey) && StringUtils.isEmpty(deviceId)
          && StringUtils.isEmpty(channel)) {
        Logger.warn(strings[15], strings[46]);
        // The early return skips the decrement at the end of the method, so it is done here.
        runningCount.decrementAndGet();
        return;
      }

      // A stored value skips all network work when the preference flag read here is false.
      String dict = cn.jiguang.device.config.DeviceConfig.getCachedPhone(context);
      if (!StringUtils.isEmpty(dict) && !PreferenceStore.get(context, strings[29], false)) {
        saveRegistration(dict);
      } else {
        // Records when a network attempt starts, under the shared application context.
        PreferenceStore.put(cn.jiguang.core.CoreConstants.appContext, strings[34], System.currentTimeMillis());
        int kind = -1;
        String channel = this.channel;
        if (!StringUtils.isEmpty(channel)) {
          // Prefix tests on the channel pick a slot: four prefixes give 0, three give 1 and three
          // give 2. Checks run in that order, so a channel matching several prefixes takes the
          // first group.
          if (channel.startsWith(strings[41]) || channel.startsWith(strings[40]) ||
              channel.startsWith(strings[39]) || channel.startsWith(strings[35])) {
            kind = 0;
          } else if (channel.startsWith(strings[42]) ||
              channel.startsWith(strings[37]) || channel.startsWith(strings[38])) {
            kind = 1;
          } else if (channel.startsWith(strings[45]) || channel.startsWith(strings[47]) ||
              channel.startsWith(strings[36])) {
            kind = 2;
          }
        }
        Logger.verbose(strings[15], strings[44] + kind);
        // With no known kind, slots 0 to 2 are tried in order, stopping at the first successful
        // report.
        if (kind == -1) {
          String lastAddress = "";
          for (int i = 0; i < 3; i++) {
            loadAddress(i);
            Logger.verbose(strings[15], strings[44] + i);
            // Skips an empty address and one equal to the address just tried. For example, if
            // slots 0 and 1 both hold the default, slot 1 is skipped.
            if (!StringUtils.isEmpty(address) && !lastAddress.equals(address)) {
              lastAddress = address;
              if (reportDevice(appKey, deviceId, this.channel)) {
                break;
              }
            } else {
              Logger.verbose(strings[15], strings[43]);
            }
          }
        } else {
          // A known kind contacts only its own slot, and the result of reportDevice is not
          // checked.
          loadAddress(kind);
          if (!StringUtils.isEmpty(address)) {
            reportDevice(appKey, deviceId, this.channel);
          }
        }
      }
    } catch (Exception e) {
    }
    // Reached after normal completion and after any caught exception, keeping runningCount
    // balanced.
    runningCount.decrementAndGet();
  }
}
