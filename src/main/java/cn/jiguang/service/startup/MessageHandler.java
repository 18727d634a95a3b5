/*
 * Routes each message on the given Looper either to another component or to a local action for the
 * ActionHelper owner. A message whose bundle names a target other than CoreConstants.selfName goes
 * unchanged to ActionManager. Otherwise message.what picks the action: request callbacks on
 * ActionHelper keyed by a long id from the bundle, delayed state application and flushing, alarm
 * scheduling, service state updates, and Job sends, requests, additions and removals through
 * JobDispatcher. Every log line and bundle key comes from the static string table, which the class
 * initializer fills once before any message can arrive.
 */
package cn.jiguang.service.startup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.core.timer.CloseTimer;
import cn.jiguang.log.Logger;
import cn.jiguang.core.CoreConstants;
import cn.jiguang.action.ActionManager;
import cn.jiguang.service.action.ActionSender;
import cn.jiguang.action.ServiceState;
import cn.jiguang.device3.DeviceUtils;
import cn.jiguang.device3.StringUtils;

/**
 * As a Handler, every handleMessage call runs on the thread of the Looper passed in, so the
 * ActionHelper calls below happen one at a time on that thread.
 */
final class MessageHandler extends Handler {
    /**
     * Supplies the Context and current state that the branches act on; it is set once in the
     * constructor and read on every message.
     */
    final ActionHelper owner;
    /**
     * Fifteen entries filled by the static block. Index 14 is the first argument of every Logger
     * call here; indices 0, 1, 2, 5 and 10 are used as bundle keys.
     */
    private static final String[] strings;

    public MessageHandler(ActionHelper owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        Logger.debug(strings[14], strings[6] + message.toString());
        // Exceptions from forwarding or from any branch are caught and dropped at the end, so a
        // bad message never reaches the Looper.
        try {
            Bundle data = message.getData();
            String target = data == null ? "" : data.getString(strings[5]);
            // Only a non-empty target different from this process's own name is forwarded; the
            // whole bundle goes to ActionManager and no local case runs for that message.
            if(!StringUtils.isEmpty(target) && !target.equals(CoreConstants.selfName)) {
                ActionManager.getInstance().dispatchMessage(this.owner.context, target, data);
            }
            else {
                switch(message.what) {
                    case 7306: {
                        // The request id comes from the bundle (a missing key reads as 0, per
                        // Bundle), and the int in arg2 goes to the failure callback as it is.
                        ActionHelper.onRequestFailed(this.owner, message.getData().getLong(strings[10]), message.arg2);
                        break;
                    }
                    case 1011: {
                        this.owner.flush();
                        break;
                    }
                    case 1010: {
                        // Normally reached 200 ms after a 1007 message; a 1006 arriving in between
                        // removes it before it runs.
                        ActionHelper.applyState(this.owner, this.owner.currentState);
                        break;
                    }
                    case 1007: {
                        // Defers the state application instead of running it inline; each 1007
                        // queues its own 1010, and nothing here merges them.
                        this.sendEmptyMessageDelayed(1010, 200);
                        break;
                    }
                    case 1006: {
                        // Cancels any pending flush and state application, then schedules a single
                        // flush 3000 ms out. Repeated 1006 messages therefore push the flush back
                        // rather than stacking: 1006 at t=0 and t=2000 give one flush at about
                        // t=5000.
                        this.removeMessages(1011);
                        this.removeMessages(1010);
                        this.sendEmptyMessageDelayed(1011, 3000);
                        break;
                    }
                    case 1003: {
                        this.owner.refresh();
                        break;
                    }
                    case 1002: {
                        CloseTimer.start(this.owner.context, true);
                        break;
                    }
                    case 1022: {
                        ActionHelper.onRequestsCleared(this.owner);
                        break;
                    }
                    case 7301: {
                        ActionHelper.onRequestTimeout(this.owner, message.getData().getLong(strings[10]));
                        break;
                    }
                    case 1001: {
                        // Schedules the alarm and then sends ServiceKeys.defaultAction; code 1031
                        // below does the alarm step alone.
                        Logger.info(strings[14], strings[3]);
                        DeviceUtils.scheduleAlarm(this.owner.context.getApplicationContext());
                        ActionSender.send(this.owner.context, ServiceKeys.defaultAction);
                        break;
                    }
                    case 1032: {
                        ServiceState.getInstance().update(this.owner.context);
                        break;
                    }
                    case 7304: {
                        ActionHelper.onRequestReply(this.owner, message.getData().getLong(strings[10]));
                        break;
                    }
                    case 7303: {
                        ActionHelper.onRequestSent(this.owner, message.getData().getLong(strings[10]));
                        break;
                    }
                    case 1031: {
                        DeviceUtils.scheduleAlarm(this.owner.context.getApplicationContext());
                        break;
                    }
                    case 1005: {
                        // Codes 1005 and 1004 differ only in the flag given to changeState: false
                        // here, true in the next case.
                        ActionHelper.changeState(this.owner, false);
                        break;
                    }
                    case 1004: {
                        ActionHelper.changeState(this.owner, true);
                        break;
                    }
                    case 7307: {
                        // Clears the shared running flag; no branch of this handler sets it back
                        // to true.
                        ServiceFlags.running.set(false);
                        break;
                    }
                    default: {
                        // Job-related codes sit in this nested switch, and its default logs any
                        // what value that neither switch knows, with the number appended.
                        switch(message.what) {
                            case 7401: {
                                Bundle payload = message.getData();
                                if(payload != null) {
                                    // The int, byte array and name are read under keys 1, 2 and 0
                                    // of the table; missing keys come back as 0 or null, per
                                    // Bundle defaults.
                                    int type = payload.getInt(strings[1]);
                                    byte[] bytes = payload.getByteArray(strings[2]);
                                    String name = payload.getString(strings[0]);
                                    JobDispatcher.getInstance().send(bytes, name, type);
                                }
                                else {
                                    Logger.error(strings[14], strings[4]);
                                }

                                break;
                            }
                            case 7402: {
                                Bundle payload = message.getData();
                                if(payload != null) {
                                    String name = payload.getString(strings[0]);
                                    // The request id is read from the bundle under key 10, while
                                    // message.obj is handed through without any type check.
                                    JobDispatcher.getInstance().request(message.getData().getLong(strings[10]), name, message.obj);
                                }
                                else {
                                    Logger.error(strings[14], strings[11]);
                                }

                                break;
                            }
                            case 7403: {
                                if(message.obj != null) {
                                    // Only a Job instance is added; any other non-null obj logs
                                    // one warning, and a null obj logs a different one.
                                    if((message.obj instanceof Job)) {
                                        JobDispatcher.getInstance().addJob(((Job)message.obj));
                                    }
                                    else {
                                        Logger.warn(strings[14], strings[7]);
                                    }

                                    break;
                                }
                                else {
                                    Logger.warn(strings[14], strings[9]);
                                    break;
                                }
                            }
                            case 7404: {
                                if(message.obj != null) {
                                    if((message.obj instanceof Job)) {
                                        // Mirrors the 7403 case but removes the Job, and uses its
                                        // own pair of warning strings.
                                        JobDispatcher.getInstance().removeJob(((Job)message.obj));
                                    }
                                    else {
                                        Logger.warn(strings[14], strings[8]);
                                    }

                                    break;
                                }
                                else {
                                    Logger.warn(strings[14], strings[13]);
                                    break;
                                }
                            }
                            default: {
                                // Neither switch matched, so the message has no effect beyond this
                                // warning.
                                Logger.warn(strings[14], strings[12] + message.what);
                                break;
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ignored) {
        }
    }

    // Decodes the string table.
    static {
        // Filled in order: slot 0 first, then slots 1 to 14 as step goes from -1 up to 13.
        String[] table = new String[15];
        String encoded = "";
        int step = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            // Input of length one enters the XOR branch at once; longer input reaches the length
            // check first, which then sets pending and sends it into the XOR branch.
            if (length <= 1 && length > 0) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // Each char is XORed with one of five fixed keys chosen by its index mod
                        // 5; for example, index 7 gives 7 % 5 = 2 and uses 124.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 5;
                                break;
                            case 1:
                                key = 1;
                                break;
                            case 2:
                                key = 124;
                                break;
                            case 3:
                                key = 32;
                                break;
                            default:
                                key = 74;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        // For non-empty input the inner loop handles exactly one char per pass,
                        // and pos then moves one step forward through keyIndex.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    pending = 0;
                    continue;
                }
                // Once pos reaches the length, the interned result is stored at slot, and step
                // chooses the next slot and input; step 13 stores slot 14 and ends the loop.
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    switch (step) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            continue decode;
                        case 1:
                            table[slot] = decoded;
                            encoded = "";
                            step = 2;
                            slot = 3;
                            continue decode;
                        case 2:
                            table[slot] = decoded;
                            encoded = "";
                            step = 3;
                            slot = 4;
                            continue decode;
                        case 3:
                            table[slot] = decoded;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            continue decode;
                        case 4:
                            table[slot] = decoded;
                            encoded = "";
                            step = 5;
                            slot = 6;
                            continue decode;
                        case 5:
                            table[slot] = decoded;
                            encoded = "";
                            step = 6;
                            slot = 7;
                            continue decode;
                        case 6:
                            table[slot] = decoded;
                            encoded = "";
                            step = 7;
                            slot = 8;
                            continue decode;
                        case 7:
                            table[slot] = decoded;
                            encoded = "";
                            step = 8;
                            slot = 9;
                            continue decode;
                        case 8:
                            table[slot] = decoded;
                            encoded = "";
                            step = 9;
                            slot = 10;
                            continue decode;
                        case 9:
                            table[slot] = decoded;
                            encoded = "";
                            step = 10;
                            slot = 11;
                            continue decode;
                        case 10:
                            table[slot] = decoded;
                            encoded = "";
                            step = 11;
                            slot = 12;
                            continue decode;
                        case 11:
                            table[slot] = decoded;
                            encoded = "";
                            step = 12;
                            slot = 13;
                            continue decode;
                        case 12:
                            table[slot] = decoded;
                            slot = 14;
                            encoded = "";
                            step = 13;
                            continue decode;
                        case 13:
                            table[slot] = decoded;
                            break decode;
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            continue decode;
                    }
                }
                pending = 1;
            }
        }
        // Assigned only after all fifteen slots are written.
        strings = table;
    }
}
