// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMMessage): one chat message, sent
// (createTxtSendMessage, then EMChatManager.sendMessage) or received (createReceiveMessage, filled
// by the chat server's side, then EMChatManager.receiveMessages).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Only text messages exist in this stub, and a message has no id or send status of its own, unlike
 * the library's EMMessage, which also has image, voice, file and other types, a message id and a
 * status.
 */
public class EMMessage {

    public enum Type {TXT}

    public enum ChatType {Chat, GroupChat}

    public enum Direct {SEND, RECEIVE}

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private EMMessageBody body;
    private final long msgTime = System.currentTimeMillis();
    private final Map<String, String> attributes = new HashMap<>();
    private EMCallBack statusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = new EMMessage(Type.TXT, Direct.SEND);
        m.to = username;
        m.from = EMClient.getInstance().getCurrentUser();
        m.body = new EMTextMessageBody(content);
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    // The other side of a single chat
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String v = attributes.get(name);
        return v == null ? defaultValue : v;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    void reportStatus(int error, String errorMessage) {
        if (statusCallback == null) {
            return;
        }
        if (error == 0) {
            statusCallback.onSuccess();
        } else {
            statusCallback.onError(error, errorMessage);
        }
    }
}
