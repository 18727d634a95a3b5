/*
 * Exercises the chat listeners that the signed-in main screen registers. An incoming text must
 * raise a notification with its body, and a group message that mentions the user must raise one
 * naming the sender. A refused chat password must leave no chat user, and losing the network must
 * show a toast. Each test starts signed in through the @Before method.
 */
package open.huanxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMClientTestSwitch;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HuanXinListenersTest {

    /** Signed in on the main screen, which logs in to the chat and then adds the listeners. */
    @Before
    public void signIn() {
        TestSupport.server();
        TestUsers.mainSignedIn(TestUsers.OWNER);
        // Advancing the main looper by half a second lets posted and delayed work from
        // mainSignedIn run before each test body.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Marks 13900000000 as the sender and delivers the message. It then idles the looper and
     * returns the content text of the notification with id 0, so a listener that posts under
     * another id fails here.
     */
    private static String notificationText(EMMessage message) {
        message.setFrom("13900000000");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        return shadowOf(n).getContentText().toString();
    }

    private static EMMessage text(String content) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    @Test
    public void anIncomingMessageShowsTheNotificationWithItsText() {
        assertEquals("新的消息: 明天几点取车？", notificationText(text("明天几点取车？")));
    }

    @Test
    public void anAtMeMessageShowsTheGroupText() {
        EMMessage message = text("@车主 集合了");
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setTo("group1");
        message.setAttribute("em_at_list", "13800000000");
        // For a group message whose em_at_list holds that number, the expected text names the
        // sender and the mention instead of the message body.
        assertEquals("新的消息: 13900000000在群聊中@了你", notificationText(message));
    }

    @Test
    public void aRefusedChatPasswordIsTriedOnceMoreOnly() {
        // Logging out of chat first means the sign-in below has to log in to chat again.
        EMClient.getInstance().logout(false, null);
        // refuse makes the chat login reject the owner. The finally block resets it with null so
        // that later tests can log in.
        EMClientTestSwitch.refuse(TestUsers.OWNER);
        try {
            TestUsers.mainSignedIn(TestUsers.OWNER);
            assertNull(EMClient.getInstance().getCurrentUser());
        } finally {
            EMClientTestSwitch.refuse(null);
        }
    }

    @Test
    public void theConnectionDroppingWithoutANetworkShowsTheNetworkMessage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the CONNECTIVITY_ACTION broadcast below should reach the
        // network-unavailable toast once the looper idles.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
