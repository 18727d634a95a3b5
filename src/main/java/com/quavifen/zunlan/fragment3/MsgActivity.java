/*
 * Sets up the back button and the list once in onCreate and rebuilds the rows in every onResume.
 * Conversations with no last message are dropped. The rest are sorted by last message time, newest
 * first, and each row shows the nick with its unread count over a digest of the last message.
 * conversations keeps the same order as the rows, so a tap at a position opens ChatAction for that
 * same conversation.
 */
package com.quavifen.zunlan.fragment3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.quavifen.zunlan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import open.huanxin.ChatAction;

/**
 * 消息: the chat conversations, newest first, each with the last message and the unread count; a
 * tap opens the chat.
 */
public class MsgActivity extends AppCompatActivity {

    /**
     * Must stay in row order, because the click handler indexes it by row position; it is rebuilt
     * together with the adapter.
     */
    private List<EMConversation> conversations = new ArrayList<>();
    private ListView lvMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvMain = (ListView) findViewById(R.id.lv_main);
        // When there are no conversations, tv_null_text shows in place of the list.
        lvMain.setEmptyView(findViewById(R.id.tv_null_text));
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String id = conversations.get(position).conversationId();
                new ChatAction(MsgActivity.this, id, getNick(id));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so messages read in the chat no longer count as unread.
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Skipping conversations with no last message also keeps the comparator below from
            // reading a null message.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // b is compared before a, which gives descending order: a message at 2000 ms sorts
                // above one at 1000 ms.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        List<Map<String, String>> rows = new ArrayList<>();
        for (EMConversation conversation : conversations) {
            Map<String, String> row = new HashMap<>();
            int unread = conversation.getUnreadMsgCount();
            // Three unread messages give "nick (3)"; with none, the row shows just the nick.
            row.put("name", getNick(conversation.conversationId()) + (unread > 0 ? " (" + unread + ")" : ""));
            row.put("msg", EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), this));
            rows.add(row);
        }
        // A fresh SimpleAdapter on each resume maps the key "name" to tv_name and "msg" to
        // tv_content.
        lvMain.setAdapter(new SimpleAdapter(this, rows, R.layout.item_msg, new String[]{"name", "msg"}, new int[]{R.id.tv_name, R.id.tv_content}));
    }

    private String getNick(String id) {
        EaseUser user = EaseUserUtils.getUserInfo(id);
        // When no user info is found for the id, the raw conversation id is shown as the name.
        return user != null ? user.getNick() : id;
    }
}
