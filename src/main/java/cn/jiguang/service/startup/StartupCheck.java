/*
 * Records in the static int state whether a startup file check passed; isDisabled and isEnabled
 * read this as 0 and 1. checkFile sets 0 at once when DeviceUtils.isCheckRequired is false.
 * Otherwise it polls for a file in the app's files directory and sets 1 when the file appears or
 * polling fails, or 0 after ten misses. scheduleCheck and startCheck move work off the caller's
 * thread, through CheckTask on TaskExecutor or a new CheckThread. Until a check finishes, state
 * holds the -1 set by the class initializer.
 */
package cn.jiguang.service.startup;

import android.content.Context;

import java.io.File;

import cn.jiguang.log.Logger;
import cn.jiguang.service.device2.TaskExecutor;
import cn.jiguang.device3.DeviceUtils;

public final class StartupCheck {
    /**
     * Five entries; index 4 is the log tag, and index 2 is the name of the file that checkFile
     * looks for.
     */
    static final String[] strings;
    /**
     * Holds -1 until a check finishes, then 0 or 1; both readers treat -1 as neither disabled nor
     * enabled.
     */
    public static int state;

    public static boolean isDisabled() {
        return state == 0;
    }

    public static boolean isEnabled() {
        return state == 1;
    }

    /**
     * Runs a CheckTask on the shared executor, while startCheck below runs a dedicated CheckThread
     * instead.
     */
    public static void scheduleCheck() {
        TaskExecutor.getInstance().execute(new CheckTask());
    }

    public static void startCheck(Context context) {
        new CheckThread(context).start();
    }

    // Polls up to ten times for a file in the files directory and stores the outcome in state.
    static void checkFile(Context context) {
        // When no check is required, state becomes 0 without touching the file system.
        if (!DeviceUtils.isCheckRequired(context)) {
            state = 0;
            return;
        }
        // At 100 ms per miss, ten misses cap the wait at about one second; a file that appears
        // after 350 ms is seen on the fifth poll.
        int retries = 10;
        while (retries > 0) {
            try {
                File file = new File(context.getFilesDir(), strings[2]);
                Logger.debug(strings[4], strings[3] + retries);
                if (!file.exists()) {
                    retries--;
                    Thread.sleep(100L);
                    continue;
                }
                state = 1;
            } catch (InterruptedException e) {
                // An interrupted sleep still marks state 1, but polling goes on without using up a
                // retry.
                state = 1;
                continue;
            } catch (Exception e) {
                Logger.info(strings[4], strings[1]);
                // Any other failure, such as from getFilesDir, counts as enabled and stops
                // polling.
                state = 1;
            }
            break;
        }
        // A value of -1 here means every poll missed, so it becomes 0; a value left by an earlier
        // call stays as it is.
        if (state == -1) {
            state = 0;
        }
        Logger.debug(strings[4], strings[0] + state);
    }

    // Decodes the string table.
    static {
        // Five slots filled in order as step goes from -1 to 3.
        String[] table = new String[5];
        String encoded = "";
        int step = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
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
                        switch (keyIndex % 5) {
                            case 0:
                                key = 32;
                                break;
                            case 1:
                                key = 51;
                                break;
                            case 2:
                                key = 93;
                                break;
                            case 3:
                                key = 94;
                                break;
                            default:
                                key = 79;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    pending = 0;
                    continue;
                }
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
                            slot = 4;
                            encoded = "";
                            step = 3;
                            continue decode;
                        case 3:
                            table[slot] = decoded;
                            // Sets the initial state only after the last table slot is written.
                            StartupCheck.state = -1;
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
        strings = table;
    }
}
