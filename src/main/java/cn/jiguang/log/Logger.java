/*
 * Routes every level to android.util.Log with the caller's tag. The short-named and log-prefixed
 * methods are aliases: i is info, logError and logFailure are error, logTrace is verbose,
 * logDetail is debug, and logWarning is warn. debugException is debug with a throwable.
 */
package cn.jiguang.log;

import android.util.Log;

/**
 * The push core's logger: every level goes to the Android log under the caller's tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg, Throwable t) {
        Log.i(tag, msg, t);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /** A failure the core can't go on from. */
    public static void severe(String tag, String msg) {
        // Log.wtf logs at assert level and reports the failure to the system, which on some
        // settings may end the process.
        Log.wtf(tag, msg);
    }

    /** A note that is always worth seeing. */
    public static void notice(String tag, String msg) {
        // Goes out at info level, so it is filtered like any other info message.
        Log.i(tag, msg);
    }

    /** Dumps a payload. */
    public static void dump(String tag, String msg) {
        // Goes out at verbose level, the first level to be filtered out.
        Log.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logTrace(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void logDetail(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logFailure(String tag, String msg) {
        error(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void debugException(String tag, String msg, Throwable t) {
        debug(tag, msg, t);
    }
}
