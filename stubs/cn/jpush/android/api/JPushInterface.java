/*
 * Stands in for the JPush push service's API (JPushInterface), as far as the app calls it. init
 * starts the push core parts this project holds (cn.jiguang.service.startup.ActionHelper). The push
 * server can't be had here: a registration is answered on the main thread with the alias and tags
 * it was given.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import cn.jiguang.service.startup.ActionHelper;

public class JPushInterface {

    public static void init(Context context) {
        ActionHelper.getInstance().start(context);
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
