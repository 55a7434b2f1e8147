/*
 * Creates threads through Executors.defaultThreadFactory, wrapping each task in a PriorityRunnable
 * that sets default priority before running it.
 */
package thread;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Creates threads from the default factory, all carrying the same name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(@RecentlyNonNull String name) {
        this.threadName = name;
    }

    @Override
    @RecentlyNonNull
    public final Thread newThread(@RecentlyNonNull Runnable runnable) {
        Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable));
        // Replaces the default name, so every thread from one instance carries the same
        // threadName.
        thread.setName(this.threadName);
        return thread;
    }
}
