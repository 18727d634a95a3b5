/*
 * Checks the chat screen in four cases. Signed in, the service dialog's chat entry starts a chat
 * with "kefu", and a sent text shows in the list, lands in the chat SDK's conversation and clears
 * the input. Signed out, the same entry only shows a log-in toast. A row in the friends list opens
 * a chat titled with the friend's nickname. A text that arrives while a chat is open is listed and
 * leaves no unread count.
 */
package open.huanxin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.CircleData;
import com.quavifen.zunlan.fragment5.SocialcontactActivity;
import com.quavifen.zunlan.pub.dialog.ServiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import config.PubData;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void signedInCustomerServiceChatSendsAMessage() {
        TestSupport.server();
        MainFragmentActivity main = TestUsers.mainSignedIn(TestUsers.OWNER);
        // The test relies on the constructor showing the dialog, since getLatestDialog must return
        // it on the next line.
        new ServiceDialog(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_chat).performClick();
        Intent chat = TestSupport.nextStarted(main);
        assertEquals("kefu", chat.getStringExtra("userId"));

        // The activity is built from the intent captured from the dialog, so the title and partner
        // come from that intent's extras.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("客服", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_msg)).setText("请问怎么取车？");
        // The message box is filled first, so the send click has text to post.
        activity.findViewById(R.id.btn_send).performClick();

        ListView list = activity.findViewById(R.id.lv_chat);
        // A single row proves that the send added exactly one local row, and the "msg" key of that
        // row's map holds the text.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("请问怎么取车？", ((Map<?, ?>) list.getAdapter().getItem(0)).get("msg"));
        // The SDK conversation for "kefu" must also hold the text as its last message, not only
        // the list.
        assertEquals("请问怎么取车？", ((EMTextMessageBody) EMClient.getInstance().chatManager().getConversation("kefu")
                .getLastMessage().getBody()).getMessage());
        // After sending, the input box is emptied.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_msg)).getText().toString());
    }

    @Test
    public void signedOutTheServiceDialogAsksToLogInFirst() {
        TestSupport.server();
        // main(null) opens the main screen with no signed-in user, so the chat entry must stop at
        // the toast.
        MainFragmentActivity main = TestUsers.main(null);
        new ServiceDialog(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_chat).performClick();
        assertEquals("您尚未登录，只有请登录后才可以和客服聊天哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChatWithAFriendOpensFromTheFriendsList() {
        TestSupport.server();
        String me = TestUsers.register("小明");
        String friend = TestUsers.register("小红");
        // With one friendship between the two new users, the friends list is expected to hold
        // exactly one row.
        CircleData.friends(me, friend);

        TestUsers.mainSignedIn(me);
        SocialcontactActivity friends = Robolectric.buildActivity(SocialcontactActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        final RecyclerView rows = friends.findViewById(R.id.social_contact_rcl);
        // The rows fill in asynchronously, so the test polls until the single friend's row is laid
        // out before clicking it.
        TestSupport.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.contact_click).performClick();

        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend, chat.getStringExtra("userId"));
        // The friend's nickname travels in the HX_TO_NICKNAME extra, and the chat screen uses it
        // as its title.
        assertEquals("小红", chat.getStringExtra(PubData.HX_TO_NICKNAME));
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("小红", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aMessageReceivedWhileTheChatIsOpenShowsAndIsRead() {
        TestSupport.server();
        TestUsers.mainSignedIn(TestUsers.OWNER);
        // The chat is opened with 13900000000 as its partner and "司机" as the nickname before any
        // message arrives.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userId", "13900000000").putExtra("chatType", EMMessage.ChatType.Chat)
                .putExtra(PubData.HX_TO_NICKNAME, "司机")).setup().get();
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("13900000000");
        message.addBody(new EMTextMessageBody("我到了"));
        // Delivers the text through the chat manager as if received. The main looper is then idled
        // so that work posted by the listeners runs before the list is read.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.lv_chat);
        assertEquals(1, list.getAdapter().getCount());
        // The row's name is the nickname from the intent, not the sender's id.
        assertEquals("司机", ((Map<?, ?>) list.getAdapter().getItem(0)).get("name"));
        // An unread count of 0 shows that the open chat marked the incoming message as read.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("13900000000").getUnreadMsgCount());
    }
}
