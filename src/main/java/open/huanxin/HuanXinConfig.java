/*
 * Logs the user into the Hyphenate chat SDK as soon as it is constructed, then prepares the
 * session. After a successful login it loads groups and conversations. 500 ms later, on the UI
 * thread, it installs a profile provider for the user's own avatar and nickname and registers
 * connection and message listeners. A login failure with code 202 triggers one logout followed by
 * a fresh login, whatever the logout result, while other failures are only logged.
 */
package open.huanxin;

import android.app.Activity;
import android.os.Handler;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.orhanobut.logger.Logger;

public class HuanXinConfig {
    /**
     * These are placeholders, and the constructor overwrites all four user fields before logging
     * in.
     */
    private String UserId = "YOUR_HX_USER_ID";//环信id
    private String UserPwd = "YOUR_HX_PASSWORD";//环信密码
    private String UserNick = "";
    private String UserHeadphoto = "";
    private Activity mActivity;
    /**
     * Static, so it holds the listener from the most recent successful login of any instance.
     */
    public static MyEMMessageListener msgListener;
    private EaseUI easeUI;
    /**
     * Kept per instance, so the 202 logout-and-retry happens at most once for each HuanXinConfig.
     */
    private boolean relogin;//已重新登录过一次

    public HuanXinConfig(Activity activity, String userId, String userpwd, String useNick, String userphoto) {
        this.mActivity = activity;
        this.UserId = userId;
        this.UserPwd = userpwd;
        this.UserNick = useNick;
        this.UserHeadphoto = userphoto;
        initHuanXinLogin();
    }

    //设置自己的头像和昵称
    private void initSetHuanXinUserinfo() {
        // Runs on a new background thread, so the provider is installed some time after this
        // method returns.
        Runnable thread = new Runnable() {
            @Override
            public void run() {
                Logger.d("环信：设置聊天的头像和昵称");
                easeUI = EaseUI.getInstance();

                //设置用户头像昵称
                easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

                    @Override
                    public EaseUser getUser(String userId) {
                        //userId为聊天用户名
                        EaseUser getuser = null;
                        try {
                            // Only the logged-in user gets a profile, and any other id returns
                            // null. An exception such as one from a null userId is logged and also
                            // yields null.
                            if (userId.equals(EMClient.getInstance().getCurrentUser())) {
                                getuser = new EaseUser(userId);
                                String headUrl = "";
                                String nick = "";
                                headUrl = UserHeadphoto;    //设置自己的头像
                                nick = UserNick;    //设置自己的昵称
                                getuser.setAvatar(headUrl);
                                getuser.setNick(nick);
                                getuser.setNickname(nick);
                            }
                        } catch (Exception e) {
                            Logger.e(e.toString());
                        }
                        return getuser;
                    }
                });
            }
        };
        new Thread(thread).start();


    }

    private void Init() {
        Logger.d("环信：注册一个监听连接状态的listener");
        // Each call adds new listeners without removing earlier ones, so every instance that logs
        // in adds its own pair.
        EMClient.getInstance().addConnectionListener(new MyEMConnectionListener(mActivity));

        msgListener = new MyEMMessageListener(mActivity);
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    private void initHuanXinLogin() {
        //登录环信
        EMClient.getInstance().login(UserId, UserPwd, new EMCallBack() {

            @Override
            public void onSuccess() {
                Logger.d("环信：登录成功");
                EMClient.getInstance().groupManager().loadAllGroups();//同步群组好友
                EMClient.getInstance().chatManager().loadAllConversations(); //同步会话
                // The delay is posted on the main looper rather than on the thread that delivers
                // the login callback, because new Handler() binds to the current thread's looper.
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        //进行信息的设置
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initSetHuanXinUserinfo();
                                Init();
                            }
                        }, 500);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                Logger.d("onProgress:i=" + progress + "  s=" + status);
            }

            @Override
            public void onError(int code, final String error) {
                Logger.e("环信登录失败" + code + " , " + error);
                //错误码202时先退出再重新登录（只一次）
                if (code == 202 && !relogin) {
                    relogin = true;
                    Loginout();
                }
            }
        });
    }

    //退出环信
    private void Loginout() {
        //登出环信
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                Logger.d("环信：退出登录成功");
                initHuanXinLogin();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Logger.d("环信：退出登录失败" + code + " , " + message);
                // Login is retried whether or not logout succeeded, and since relogin is already
                // true, another 202 ends the retries.
                initHuanXinLogin();
            }
        });

    }
}
