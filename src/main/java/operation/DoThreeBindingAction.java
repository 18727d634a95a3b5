/*
 * Binds a third-party account to the logged-in user: it sends the kind and key and reports the
 * result through OnFinishListener. The server's message is shown as a success or error toast
 * depending on errcode.
 */
package operation;

import android.app.Activity;

import dao.ApiDao.PubResult;
import es.dmoral.toasty.Toasty;

/**
 * 给当前登录的账号绑定第三方账号：threekind 1 微博、2 微信、3 QQ，threekey 为对应的 uid/openid
 */
public class DoThreeBindingAction {

    /**
     * The request starts in the constructor, so creating the object is the call. The listener must
     * not be null, because every path calls it.
     */
    public DoThreeBindingAction(final OnFinishListener listener, final Activity activity, int threekind, String threekey) {
        new GetActionDao(activity).getApi_myuserinfoThreebind(new GetActionDao.OkGoLoginFinishListener() {
            @Override
            public void onSuccess(String body, Object gsonBean) {
                PubResult result = (PubResult) gsonBean;
                // Errcode 0 counts as bound; any other value is a failure, shown with the server's
                // message.
                if (result.getErrcode() == 0) {
                    Toasty.success(activity.getApplicationContext(), result.getMessage()).show();
                    listener.onSuccess();
                } else {
                    Toasty.error(activity.getApplicationContext(), result.getMessage()).show();
                    listener.onError();
                }
            }

            @Override
            public void onError(String msg) {
                // On a request failure there is no toast; only the listener is told.
                listener.onError();
            }
        }, threekind, threekey);
    }

    public interface OnFinishListener {
        void onSuccess();

        void onError();
    }
}
