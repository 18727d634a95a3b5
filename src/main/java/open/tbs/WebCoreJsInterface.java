package open.tbs;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 网页的 JS 接口（注册名 "APP"）；Dialogshow 把网页的 alert 显示在最近打开网页的页面上
 */
public class WebCoreJsInterface {
    private static Activity mActivity;

    public WebCoreJsInterface(Activity activity) {
        mActivity = activity;
    }

    /**
     * 显示网页 alert 的内容
     */
    public static void Dialogshow(String message) {
        // The page that registered last may already be closed; a dialog can't show on it then.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
