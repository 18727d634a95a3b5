/*
 * A single background thread shared by the core. Tasks run one at a time, in the order they were
 * handed to execute.
 */
package cn.jiguang.service.device2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The core's background thread for short tasks. */
public final class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    /**
     * With one thread, a task that blocks holds up every later task.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
