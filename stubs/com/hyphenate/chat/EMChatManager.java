// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMChatManager): the conversations of the
// logged-in user, kept in memory, and the message listeners. A sent message lands in the
// conversation with its receiver; receiveMessages is where the chat server's push would arrive
// (what other users sent), so tests and the launcher deliver incoming messages through it.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    // The conversations are in memory already
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(conversations));
    }

    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            message.reportStatus(EMClient.USER_NOT_LOGIN, "not logged in");
            return;
        }
        message.setFrom(me);
        conversationOf(message).add(message, false);
        message.reportStatus(0, null);
    }

    public boolean receiveMessages(List<EMMessage> messages) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            return false;
        }
        for (EMMessage m : messages) {
            conversationOf(m).add(m, true);
        }
        List<EMMessage> batch = new ArrayList<>(messages);
        for (EMMessageListener l : listeners) {
            l.onMessageReceived(batch);
        }
        return true;
    }

    // A single chat is filed under the other user, a group chat under the group
    private synchronized EMConversation conversationOf(EMMessage m) {
        String id = m.getChatType() == EMMessage.ChatType.Chat ? m.getUserName() : m.getTo();
        EMConversation c = conversations.get(id);
        if (c == null) {
            c = new EMConversation(id);
            conversations.put(id, c);
        }
        return c;
    }

    synchronized void clear() {
        listeners.clear();
        conversations.clear();
    }
}
