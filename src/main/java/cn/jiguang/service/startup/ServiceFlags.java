package cn.jiguang.service.startup;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/** The push core's connection (0 while there is none) and whether it runs. */
public final class ServiceFlags {
    public static final AtomicLong connection = new AtomicLong();
    public static final AtomicBoolean running = new AtomicBoolean();

    private ServiceFlags() {
    }
}
