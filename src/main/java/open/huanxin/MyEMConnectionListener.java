/*
 * Reports Hyphenate disconnections on the activity's UI thread. Codes 207 and 206 are only logged,
 * as account removed and logged in elsewhere. Any other code logs an unreachable server when a
 * network exists, or shows a toast that the network is unavailable.
 */
package open.huanxin;

import android.app.Activity;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.NetUtils;
import com.orhanobut.logger.Logger;

import tool.ToastUtil;

public class MyEMConnectionListener implements EMConnectionListener {
    private Activity mActivity;

    public MyEMConnectionListener(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        Logger.e("error>>>" + error);
        // The toast needs the UI thread, so the whole branch is posted there.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (error == 207) {
                    // 显示帐号已经被移除
                    Logger.e("帐号已经被移除");
                } else if (error == 206) {
                    // 显示帐号在其他设备登录
                    Logger.e("帐号在其他设备登录");
                } else {
                    if (NetUtils.hasNetwork(mActivity)) {
                        //连接不到聊天服务器
                        Logger.d("连接不到聊天服务器");
                    } else {
                        ToastUtil.show(mActivity, "当前网络不可用，请检查网络设置");
                    }
                }
            }
        });
    }
}
