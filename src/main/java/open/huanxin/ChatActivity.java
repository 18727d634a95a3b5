/*
 * A text chat screen with one contact. On resume it registers a message listener; each incoming
 * message, or each send that reports success, rebuilds the whole list from the stored conversation
 * and marks it as read. On pause the listener is removed, and the next resume rebuilds the list so
 * that messages received meanwhile appear. Sending builds a text message addressed to toUserId and
 * typed with the chatType extra, then clears the input box straight away.
 */
package open.huanxin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.orhanobut.logger.Logger;
import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.PubData;

import tool.CircleTransform;
import tool.ToastUtil;

/**
 * 聊天页面（由 ChatAction 打开）：extras "userId" 对方环信号，"chatType" 会话类型，
 * PubData.HX_TO_NICKNAME 对方昵称（标题），PubData.HX_TO_AVATAR 对方头像
 */
public class ChatActivity extends AppCompatActivity {
    private String toUserId;
    private String toNick;
    private EMMessage.ChatType chatType;
    private ListView lvChat;
    private EditText etMsg;

    //聊天中收到新消息时刷新列表
    private EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The list is rebuilt on the UI thread because refresh touches views. The listener
            // does not filter by sender, so a message in any conversation triggers a rebuild of
            // this one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }

        // Read receipts, delivery receipts and message changes do not redraw the list.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        toUserId = getIntent().getStringExtra("userId");
        // Passed unchanged to every message sent from this screen.
        chatType = (EMMessage.ChatType) getIntent().getSerializableExtra("chatType");
        toNick = getIntent().getStringExtra(PubData.HX_TO_NICKNAME);
        String avatar = getIntent().getStringExtra(PubData.HX_TO_AVATAR);
        // With no nickname extra, the contact's id is used as the title and as the sender name on
        // that side's rows.
        if (TextUtils.isEmpty(toNick)) {
            toNick = toUserId;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(toNick);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //对方头像
        if (!TextUtils.isEmpty(avatar)) {
            ImageView imgAvatar = new ImageView(this);
            // Converts 32 dp to pixels. At a density of 2.0 the square avatar is 64 × 64 px.
            int size = (int) (32 * getResources().getDisplayMetrics().density);
            ((LinearLayout) findViewById(R.id.ll_right)).addView(imgAvatar, size, size);
            Picasso.with(this).load(avatar).transform(new CircleTransform()).into(imgAvatar);
        }
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etMsg = (EditText) findViewById(R.id.et_msg);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is in front. The refresh right after it picks up
        // anything that arrived while paused.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    //显示会话中的消息，并标为已读
    private void refresh() {
        // Every refresh builds new rows and a new adapter from the full conversation instead of
        // appending, so the cost grows with the conversation's length.
        List<Map<String, String>> rows = new ArrayList<>();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toUserId);
        // With no conversation yet the rows stay empty, and the list is still given an empty
        // adapter.
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                Map<String, String> row = new HashMap<>();
                // Own messages are labelled "我" (me); all others use toNick.
                row.put("name", message.direct() == EMMessage.Direct.SEND ? "我" : toNick);
                // getMessageDigest turns any message type into display text, so messages that are
                // not text still get a row.
                row.put("msg", EaseCommonUtils.getMessageDigest(message, this));
                rows.add(row);
            }
            // Marked as read only after the rows are built, each time the screen shows the
            // conversation.
            conversation.markAllMessagesAsRead();
        }
        lvChat.setAdapter(new SimpleAdapter(this, rows, R.layout.item_chat_msg, new String[]{"name", "msg"}, new int[]{R.id.tv_name, R.id.tv_content}));
        // Scrolls to the newest row, because the new adapter starts at the top.
        lvChat.setSelection(rows.size() - 1);
    }

    //发送文字消息
    private void sendText() {
        String text = etMsg.getText().toString().trim();
        // Whitespace-only input trims to empty and sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, toUserId);
        message.setChatType(chatType);
        // The callback is attached before sendMessage so that the result is reported through it.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is not rebuilt when the message is queued, only here once the
                        // send succeeds.
                        refresh();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                // The failure is logged with the code, and the user sees only a generic toast.
                Logger.e("环信：发送失败" + code + " , " + error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(ChatActivity.this, "发送失败");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Cleared as soon as the message is queued, so text that fails to send is not put back.
        etMsg.setText("");
    }
}
