/*
 * Passes page events from the Tencent X5 WebView back into its host activity. The page title goes
 * to the activity title and a TextView, JavaScript alerts go to the app's dialog, and load
 * progress goes to a ProgressBar that hides at 100.
 */
package open.tbs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebCoreChromeClient extends WebChromeClient {
    String mTitle;
    Activity mActivity;
    ProgressBar mPbBar;
    TextView mTvTitle;

    public WebCoreChromeClient(Activity activity,
                               ProgressBar pbBar,
                               String title,
                               TextView tvTitle,
                               Dialog progdialog) {
        this.mActivity = activity;
        this.mPbBar = pbBar;
        this.mTitle = title;
        this.mTvTitle=tvTitle;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Logger.d("title>>>" + title);

        // An empty fixed title lets the page's own title show. Any other fixed title overrides
        // every page title, so mTitle "Help" keeps showing Help whatever the page reports. mTitle
        // must not be null.
        if (mTitle.equals("")) {
            mActivity.setTitle(title);
            mTvTitle.setText(title);
        } else {
            mActivity.setTitle(mTitle);
            mTvTitle.setText(mTitle);
            Logger.d("mTitle>>>" + mTitle);
        }
    }

    /**
     * JsAlert　use for general dialog　を接続します
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert is confirmed at once and true is returned, so the WebView shows no alert of
        // its own and the script resumes.
        WebCoreJsInterface.Dialogshow(message);
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // The bar stays visible while progress is below 100 and is hidden once it reaches 100.
        mPbBar.setProgress(newProgress);
        if (mPbBar != null && newProgress != 100) {
            mPbBar.setVisibility(View.VISIBLE);
        } else {
            mPbBar.setVisibility(View.GONE);
        }
    }

}
