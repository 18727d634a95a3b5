// Stand-in for the Hyphenate chat SDK (com.hyphenate): told when the link to the chat server comes
// up or goes down (EMClient follows the device's network for it).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
