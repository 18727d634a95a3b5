// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMClient): the chat client of this
// process. There is no chat server here: login takes any non-empty user and password (only test
// code may make it refuse one user's password, through the package-visible `refusedUser`), the
// conversations live in memory (EMChatManager), and the connection follows the device's network.
// init (from the Application) starts a new process's state: nobody logged in, no conversations.
package com.hyphenate.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.NetUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    // The SDK's error codes used here
    static final int NETWORK_ERROR = 2;
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;

    static volatile String refusedUser;

    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        currentUser = null;
        connectionListeners.clear();
        chatManager.clear();
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (currentUser == null) {
                    return;
                }
                boolean up = NetUtils.hasNetwork(c);
                for (EMConnectionListener l : connectionListeners) {
                    if (up) {
                        l.onConnected();
                    } else {
                        l.onDisconnected(NETWORK_ERROR);
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(INVALID_USER_NAME, "username is empty");
        } else if (TextUtils.isEmpty(password)) {
            callback.onError(INVALID_PASSWORD, "password is empty");
        } else if (currentUser != null) {
            callback.onError(USER_ALREADY_LOGIN, "User is already login");
        } else if (username.equals(refusedUser)) {
            callback.onError(USER_AUTHENTICATION_FAILED, "username or password is wrong");
        } else {
            currentUser = username;
            callback.onSuccess();
            for (EMConnectionListener l : connectionListeners) {
                l.onConnected();
            }
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
