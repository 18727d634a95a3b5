/*
 * Queues pending jobs in one shared list: send and request add to it, and removeJob takes them
 * off. request also reports its id to ActionHelper. The list is copy-on-write, so a thread can
 * walk it while other threads add or remove jobs.
 */
package cn.jiguang.service.startup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the requests and packets of the actions until the push connection takes them. */
final class JobDispatcher {
    private static final JobDispatcher instance = new JobDispatcher();
    final List<Job> jobs = new CopyOnWriteArrayList<>();

    static JobDispatcher getInstance() {
        return instance;
    }

    void send(byte[] packet, String name, int type) {
        addJob(new Job(0L, name, packet));
    }

    void request(long requestId, String name, Object payload) {
        addJob(new Job(requestId, name, payload));
        ActionHelper.onRequestSent(ActionHelper.getInstance(), requestId);
    }

    void addJob(Job job) {
        jobs.add(job);
    }

    void removeJob(Job job) {
        // Job does not override equals, so this removes only the very instance that was added.
        jobs.remove(job);
    }
}
