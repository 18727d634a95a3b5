// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroupManager): the stand-in keeps no
// groups, so there are none to load.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
