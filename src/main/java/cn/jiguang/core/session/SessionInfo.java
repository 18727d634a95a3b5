package cn.jiguang.core.session;

import java.util.UUID;

/** This run of the app as a session: its id and its start time, joined by "_". */
public final class SessionInfo {
    private static final String session = UUID.randomUUID().toString().replace("-", "") + "_" + System.currentTimeMillis();

    private SessionInfo() {
    }

    public static String get() {
        return session;
    }
}
