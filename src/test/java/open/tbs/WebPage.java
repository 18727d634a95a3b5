package open.tbs;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the renderer for an X5 web view stand-in under Robolectric, whose android WebView fetches
 * nothing: fetches the page last loaded from the backend stand-in and reports its progress and title
 * to the view's clients, as the renderer does.
 */
public final class WebPage {

    private WebPage() {
    }

    /** The android view inside the X5 view. */
    public static WebView inner(com.tencent.smtt.sdk.WebView x5) {
        return (WebView) x5.getChildAt(0);
    }

    public static String lastUrl(com.tencent.smtt.sdk.WebView x5) {
        return shadowOf(inner(x5)).getLastLoadedUrl();
    }

    /** Starts loading the last loaded URL: the page is entered in the history, progress 10. */
    public static String start(com.tencent.smtt.sdk.WebView x5) {
        ShadowWebView shadow = shadowOf(inner(x5));
        String url = shadow.getLastLoadedUrl();
        shadow.pushEntryToHistory(url);
        shadow.getWebChromeClient().onProgressChanged(inner(x5), 10);
        return url;
    }

    /** The page at the URL, as the backend stand-in serves it to a web view. */
    public static String fetch(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** Fetches the page and hands its title to the view, then reports progress 100. */
    public static void finish(com.tencent.smtt.sdk.WebView x5) throws Exception {
        WebChromeClient chrome = shadowOf(inner(x5)).getWebChromeClient();
        String html = fetch(new URL(shadowOf(inner(x5)).getLastLoadedUrl()));
        Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(html);
        chrome.onReceivedTitle(inner(x5), m.find() ? m.group(1) : "");
        chrome.onProgressChanged(inner(x5), 100);
    }
}
