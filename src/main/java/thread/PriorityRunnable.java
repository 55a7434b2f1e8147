package thread;

import android.os.Process;

/**
 * Runs the wrapped task at the default thread priority.
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable task;

    public PriorityRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Set on the running thread before the task, so the task always starts at default
        // priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

        task.run();
    }
}
