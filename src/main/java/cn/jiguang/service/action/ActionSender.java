/*
 * Runs a registered action by name through ActionManager, with the current time as its sequence
 * id, an empty Bundle and no Handler.
 */
package cn.jiguang.service.action;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.action.ActionManager;

/** Runs a registered action. */
public final class ActionSender {

    private ActionSender() {
    }

    public static void send(Context context, String action) {
        ActionManager.runAction(context, action, System.currentTimeMillis(), new Bundle(), null);
    }
}
