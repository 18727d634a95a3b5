/*
 * Posts status-bar notifications through NotificationCompat. createNotif turns the caller's intent
 * into a launcher MAIN intent, posts it under notID, then sleeps. showNotifictionIcon posts a
 * fixed message notification that opens MsgActivity. The static fields hold the manager and
 * notification from the latest createNotif call.
 */
package tool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.MsgActivity;

/**
 * 通知工具
 */
public class NotificationUtils {
    private static Notification notification;
    private static NotificationManager mNotificationManager;

    /**
     * Posts a notification that opens intent as a launcher-style MAIN intent, then blocks the
     * calling thread for delayTime milliseconds.
     */
    public static void createNotif(Context context, int resIcon, String tickerText, String contentTitle, String contentText, Intent intent, int notID, long delayTime) {
        // The caller's Intent object itself is changed here, not a copy.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // Using notID as the request code with FLAG_UPDATE_CURRENT makes calls with the same notID
        // share one PendingIntent whose extras are refreshed.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setTicker(tickerText)
                .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false).setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(resIcon);
        notification = builder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The second assignment overwrites the first, so flags ends as FLAG_AUTO_CANCEL alone,
        // replacing any flags the builder set.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(notID, notification);
        try {
            Thread.sleep(delayTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建通知栏
     */
    public static void showNotifictionIcon(Context context, String messageStr) {
        // 创建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // 点击的意图ACTION是跳转到Intent
        Intent resultIntent = new Intent(context, MsgActivity.class);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setTicker("新的消息");
        builder.setContentText("新的消息: " + messageStr);
        builder.setContentTitle(context.getResources().getString(R.string.app_name));
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 before
        // creating this one.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        // 发起通知
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new message replace the previous one rather than stack.
        notificationManager.notify(0, builder.build());
    }
}
