/*
 * Opens WebCoreActivity as soon as an instance is built, so the object itself carries no state.
 * The three constructors differ only in the extras they put on the intent.
 */
package open.tbs;

import android.content.Context;
import android.content.Intent;

public class WebCoreAction {

    /**
     * action重构1
     *
     * @param context
     * @param inputurlOrtitle
     */
    public WebCoreAction(Context context, String inputurlOrtitle) {
        Intent intent = new Intent(context, WebCoreActivity.class);
        intent.putExtra("inputurl", inputurlOrtitle);
        // An empty title is passed, not a missing extra, so the title key is always present.
        intent.putExtra("title", "");
        context.startActivity(intent);
    }

    /**
     * 2
     *
     * @param context
     * @param inputurl
     * @param title
     */
    public WebCoreAction(Context context, String inputurl, String title) {
        Intent intent = new Intent(context, WebCoreActivity.class);
        intent.putExtra("inputurl", inputurl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 3
     *
     * @param context
     * @param type
     * @param body
     */
    public WebCoreAction(Context context, Boolean type, String body) {
        // Shows supplied content instead of a URL. The body extra carries the content, type is set
        // to 1, and inputurl and title are empty strings rather than absent.
        Intent intent = new Intent(context, WebCoreActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("body", body);
        intent.putExtra("inputurl", "");
        intent.putExtra("title", "");
        context.startActivity(intent);
    }
}
