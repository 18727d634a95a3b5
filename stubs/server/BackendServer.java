/*
 * Stand-in for the app's backend server, on com.sun.net.httpserver: it answers the requests the app sends.
 * The app reaches it through the JVM proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so
 * requests arrive in absolute form (http://api.server.example/?mod=api_member) and are answered for any host:
 *   - img.example: uploaded files, else a small generated PNG;
 *   - a WeChat OAuth access_token URL (path /sns/oauth2/access_token or grant_type=authorization_code):
 *     {"openid":"wx_<code>",...};
 *   - ?mod=api_*: the JSON API, always HTTP 200 (errcode carries the failure);
 *   - no mod or mod=wap_*: a small HTML page (club, news, banners, H5 pay page, identity result...).
 * Run alone: java -cp <classes+seed+gson> server.BackendServer [port]   (port 0 = any free port; default 8089)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** One mod: answers an act with a reply object (serialized by Gson) or throws Store.ApiError. */
    interface Mod { Object handle(String act, Req r); }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = new Store();
    private final CarOrderApi orders = new CarOrderApi(store);
    private final Map<String, Mod> mods = new HashMap<>();
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        UserApi user = new UserApi(store);
        CircleApi circle = new CircleApi(store);
        mods.put("api_sms", user::sms);
        mods.put("api_member", user::member);
        mods.put("api_myuserinfo", user::myuserinfo);
        mods.put("api_address", user::address);
        mods.put("api_currency", user::currency);
        mods.put("api_appindex", user::appindex);
        mods.put("api_alipay", user::alipay);
        mods.put("api_alizmxy", user::alizmxy);
        mods.put("api_zlcars", orders::zlcars);
        mods.put("api_myorder", orders::myorder);
        mods.put("api_orderpay", orders::orderpay);
        mods.put("api_circle", circle::circle);
        mods.put("api_explore_list", circle::explore);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with freshly seeded data. */
    public static BackendServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the last SMS code sent to a mobile (as the phone would show it), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms c = store.sms.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** Test hook standing in for the back office: approves the user's pending car-owner records; returns how many. */
    public int approveCarOwner(String username) {
        synchronized (store) {
            Store.User u = store.userByName(username);
            int n = 0;
            for (Store.Cert c : store.certs) {
                if (u == null || c.userid != u.id || !"审核中".equals(c.status)) continue;
                c.status = "已认证";
                n++;
            }
            if (n > 0 && u.usertype == 0) u.usertype = 1;
            if (n > 0) store.notice(u, "车主认证通过", "恭喜，您的车主认证已通过审核");
            return n;
        }
    }

    /** Test hook standing in for the back office: admits the user's pending club application; false if none. */
    public boolean approveClub(String username) {
        synchronized (store) {
            Store.User u = store.userByName(username);
            if (u == null || u.clubstatus != 2) return false;
            u.clubstatus = 1;
            return true;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + s.getPort()
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort() + ")");
    }

    // ---------------------------------------------------------------- dispatch
    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            if (r.host.equals("img.example")) {
                image(ex, r.path);
            } else if (r.path.contains("/sns/oauth2/access_token") || "authorization_code".equals(r.str("grant_type"))) {
                String code = r.str("code");
                json(ex, code.isEmpty() ? Store.m("errcode", 40029, "errmsg", "invalid code")
                        : Store.m("access_token", "at_" + code, "expires_in", 7200, "refresh_token", "rt_" + code,
                        "openid", "wx_" + code.replaceAll("[^A-Za-z0-9_-]", ""), "scope", "snsapi_userinfo", "unionid", "un_" + code));
            } else if (mods.containsKey(r.mod)) {
                api(ex, r);
            } else if (r.mod.isEmpty() || r.mod.startsWith("wap")) {
                page(ex, r);
            } else {
                json(ex, Store.err(404, "未知接口: " + r.mod));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                json(ex, Store.err(500, "服务器内部错误"));
            } catch (IOException ignored) {
                ex.close();
            }
        }
    }

    private void api(HttpExchange ex, Req r) throws IOException {
        String act = r.str("act");
        Object reply;
        synchronized (store) {
            store.tick();
            try {
                reply = mods.get(r.mod).handle(act, r);
            } catch (Store.ApiError e) {
                reply = Store.err(e.code, e.getMessage());
            }
        }
        Object code = reply instanceof Map ? ((Map<?, ?>) reply).get("errcode") : "?";
        System.out.println("[backend] " + r.method + " " + r.host + " " + r.mod + "/" + act + " -> " + code);
        json(ex, reply);
    }

    private void json(HttpExchange ex, Object reply) throws IOException {
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    // ---------------------------------------------------------------- images
    static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".mp4") ? "video/mp4" : p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif"
                : p.endsWith(".webp") ? "image/webp" : p.endsWith(".3gp") ? "video/3gpp" : "image/jpeg";
    }

    /** An uploaded file, else a generated 160x120 PNG whose colours come from the path. */
    private void image(HttpExchange ex, String path) throws IOException {
        Store.Upload up = store.uploads.get(path);
        if (up != null) {
            send(ex, up.type, up.data);
            return;
        }
        byte[] png = pngs.computeIfAbsent(path, p -> {
            int h = p.hashCode();
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(h & 0xffffff));
            g.fillRect(0, 0, 160, 120);
            g.setColor(new Color(~h & 0xffffff));
            g.fillOval(50, 30, 60, 60);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        send(ex, "image/png", png);
    }

    // ---------------------------------------------------------------- web pages
    private static final Map<String, String> TITLES = new HashMap<>();
    static {
        String[] t = {"wap_club", "车友俱乐部", "wap_news", "资讯", "wap_banner", "活动", "wap_party", "车友聚会",
                "wap_interests", "我的权益", "wap_invite", "邀请好友", "wap_face", "身份认证", "wap_pay", "在线支付"};
        for (int i = 0; i < t.length; i += 2) TITLES.put(t[i], t[i + 1]);
    }

    /** A plain page for WebViews; wap_pay is the H5 pay page of selectpay ("confirm=1" pays nothing). */
    private void page(HttpExchange ex, Req r) throws IOException {
        String title = TITLES.containsKey(r.mod) ? TITLES.get(r.mod) : "星海租车";
        String q = ex.getRequestURI().getRawQuery();
        String body = "<p>" + esc(URLDecoder.decode(r.host + r.path + (q == null ? "" : "?" + q), "UTF-8")) + "</p>";
        if ("wap_pay".equals(r.mod)) {
            String msg;
            synchronized (store) {
                msg = orders.payPage(r.str("orderid"), "1".equals(r.str("confirm")));
            }
            body = msg != null ? "<p id=\"result\">" + esc(msg) + "</p>"
                    : "<p>订单 " + esc(r.str("orderid")) + "</p><a id=\"confirm\" href=\"?" + esc(q) + "&amp;confirm=1\">确认支付</a>";
        } else if ("wap_face".equals(r.mod)) {
            body = "<p id=\"result\">身份认证已通过：" + esc(r.str("name")) + "</p>";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
