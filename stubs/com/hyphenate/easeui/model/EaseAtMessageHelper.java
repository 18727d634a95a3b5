// Stand-in for EaseUI (com.hyphenate.easeui.model.EaseAtMessageHelper): whether a message
// mentions (@) the logged-in user. The sender lists the mentioned users in the message attribute
// "em_at_list" (names separated by commas, as a JSON array or plain), or "ALL" for everyone.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Arrays;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public boolean isAtMeMsg(EMMessage message) {
        String list = message.getStringAttribute("em_at_list", null);
        if (list == null) {
            return false;
        }
        if (list.equalsIgnoreCase("ALL")) {
            return true;
        }
        String me = EMClient.getInstance().getCurrentUser();
        return Arrays.asList(list.replaceAll("[\\[\\]\"\\s]", "").split(",")).contains(me);
    }
}
