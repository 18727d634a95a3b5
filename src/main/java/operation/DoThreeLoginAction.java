/*
 * Logs in with a third-party account. On errcode 0 it saves the kind and key, opens
 * MainFragmentActivity with the login reply and closes the calling activity. Any other errcode
 * shows the server message and opens RegisterActivity with the kind and key instead. A request
 * failure is only logged, and the calling activity stays open.
 */
package operation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.user.RegisterActivity;

import dao.ApiDao.ApiMemberLogin;
import es.dmoral.toasty.Toasty;
import tool.PUB;

/**
 * 第三方登录：threekind 1 微博、2 微信、3 QQ，threekey 为对应的 uid/openid。
 * 登录成功后进入主页（已登录）并关闭 activity；未绑定时提示服务器的信息，并带着第三方信息去注册
 */
public class DoThreeLoginAction {

    /**
     * The request starts in the constructor; the dialog is passed through to that request call.
     */
    public DoThreeLoginAction(final Activity activity, Dialog dialog, final int threekind, final String threekey) {
        new GetActionDao(activity).getApi_memberThreelogin(new GetActionDao.OkGoLoginFinishListener() {
            @Override
            public void onSuccess(String body, Object gsonBean) {
                ApiMemberLogin login = (ApiMemberLogin) gsonBean;
                if (login.getErrcode() == 0) {
                    //保存第三方登录信息（退出登录时清空）
                    PUB.SharedPreferences(activity.getApplicationContext(), "threekind", "" + threekind);
                    PUB.SharedPreferences(activity.getApplicationContext(), "threekey", threekey);
                    //登录成功，跳转到主页面，并把登录信息传递过去
                    Intent intent = new Intent(activity, MainFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable requires ApiMemberLogin to be Serializable, so the whole
                    // reply goes to the main page.
                    bundle.putSerializable("login", login);
                    intent.putExtras(bundle);
                    intent.putExtra("open", 0);
                    activity.startActivity(intent);
                    // Closed so that pressing back from the main page does not return to the login
                    // screen.
                    activity.finish();
                } else {
                    //未绑定的第三方账号：带上第三方信息去注册，注册时绑定
                    Toasty.error(activity.getApplicationContext(), login.getMessage()).show();
                    Intent intent = new Intent(activity, RegisterActivity.class);
                    // RegisterActivity receives the same kind and key it needs in order to bind
                    // during registration.
                    intent.putExtra("threekind", threekind);
                    intent.putExtra("threekey", threekey);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onError(String msg) {
                // No message is shown to the user, and the activity is not finished.
                Logger.e("threelogin>>>" + msg);
            }
        }, threekind, threekey, dialog);
    }
}
