package com.hyphenate.chat;

// Test-only: makes the chat stand-in refuse the user's password (202) or, with null, no one's.
// Reset it to null after the test.
public final class EMClientTestSwitch {

    public static void refuse(String username) {
        EMClient.refusedUser = username;
    }
}
