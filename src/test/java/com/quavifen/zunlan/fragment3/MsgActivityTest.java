/*
 * Checks the message centre against a chat conversation made in the test: a new user signs in to
 * the test server and to the chat client, a received text message from another user is fed into
 * the chat manager, and MsgActivity must list that conversation with its last message and open the
 * chat for it.
 */
package com.quavifen.zunlan.fragment3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre: the chat conversations with their last message, each opening its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Test
    public void listsConversationsAndOpensTheChat() {
        TestSupport.server();
        String friend = TestUsers.register("小李");
        String me = TestUsers.register("我");
        TestSupport.signIn(me, "123456");
        // The chat login uses the account name with the circle userkey as password; a login error
        // fails the test through the thrown AssertionError.
        EMClient.getInstance().login(me, CircleData.userkey(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // what the chat server pushes when the friend writes
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(friend);
        message.setTo(me);
        message.addBody(new EMTextMessageBody("明天一起洗车？"));
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));

        final MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_main);
        // "(1)" after the name is the one unread message just received.
        assertEquals(friend + " (1)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("明天一起洗车？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = TestSupport.nextStarted(activity);
        // The chat screen is named by class name string and receives the friend's account as
        // userId.
        assertEquals("open.huanxin.ChatActivity", chat.getComponent().getClassName());
        assertEquals(friend, chat.getStringExtra("userId"));
    }
}
