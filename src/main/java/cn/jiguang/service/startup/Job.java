package cn.jiguang.service.startup;

/** A request or packet waiting for the push connection. */
final class Job {
    final long requestId;
    final String name;
    final Object payload;

    Job(long requestId, String name, Object payload) {
        this.requestId = requestId;
        this.name = name;
        this.payload = payload;
    }
}
