package cn.jiguang.action;

/** The outcome of a report upload: 0 sent, -1 not sent. */
public interface ResultCallback {
    void onResult(int result);
}
