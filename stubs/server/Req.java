/*
 * Stand-in for the app's backend server: one parsed request.
 * Like PHP's $_REQUEST: `mod` comes from the query, everything else from the query and the body
 * (form-urlencoded or multipart/form-data, body values win). Files of a multipart body are kept apart.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    /** One uploaded file of a multipart body. */
    static final class Upload {
        final String filename, type;
        final byte[] data;
        Upload(String filename, String type, byte[] data) { this.filename = filename; this.type = type; this.data = data; }
    }

    final String method, host, path, mod;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<Upload>> files = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        String h = uri.getHost();
        if (h == null) {
            h = ex.getRequestHeaders().getFirst("Host");
            if (h != null && h.indexOf(':') > 0) h = h.substring(0, h.indexOf(':'));
        }
        host = h == null ? "" : h.toLowerCase();
        path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        Map<String, List<String>> query = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), query);
        List<String> m = query.get("mod");
        mod = m == null ? "" : m.get(m.size() - 1);
        params.putAll(query);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(body, boundary(ct));
        else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), params);
    }

    /** Last value of a param, trimmed; "" when absent (OkGo drops null params). */
    String str(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? "" : v.get(v.size() - 1).trim();
    }

    boolean has(String name) { return params.containsKey(name); }

    /** Param as int: "12", "12.0" and "12.5" give 12; missing or junk gives 0. */
    int num(String name) {
        String s = str(name);
        try {
            return s.contains(".") ? (int) Double.parseDouble(s) : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    double dbl(String name) {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Files sent under a name; "pics" also finds "pics[]". */
    List<Upload> files(String name) {
        List<Upload> l = files.get(name);
        if (l == null) l = files.get(name + "[]");
        return l == null ? Collections.<Upload>emptyList() : l;
    }

    Upload file(String name) {
        List<Upload> l = files(name);
        return l.isEmpty() ? null : l.get(0);
    }

    // ---- parsing ----

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            add(into, k, v);
        }
    }

    private static <T> void add(Map<String, List<T>> into, String k, T v) {
        List<T> l = into.get(k);
        if (l == null) into.put(k, l = new ArrayList<>());
        l.add(v);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** Splits a multipart body at "--boundary" lines; each part has headers, a blank line, then data. */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary.isEmpty()) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2;
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd + 4 <= end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher n = NAME.matcher(head), f = FILENAME.matcher(head), t = TYPE.matcher(head);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
                if (n.find()) {
                    if (f.find()) add(files, n.group(1), new Upload(f.group(1), t.find() ? t.group(1) : "", data));
                    else add(params, n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
