/*
 * Runs submitted Runnables one at a time, in submission order, on a wrapped Executor. execute
 * queues a Task under the lock and starts it only when no task is active. Each Task calls
 * scheduleNext in finally, so even a task that throws hands the next queued item to the executor.
 */
package app.work.runner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public volatile Runnable activeTask;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque<Task> tasks;

    public static class Task implements Runnable {
        public final SerialExecutor executor;
        public final Runnable runnable;

        public Task(SerialExecutor executor, Runnable runnable) {
            this.executor = executor;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } finally {
                this.executor.scheduleNext();
            }
        }
    }

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    /**
     * Counts only queued tasks; the running task has already been polled out of the queue.
     */
    public boolean hasPending() {
        boolean pending;
        synchronized (this.lock) {
            pending = !this.tasks.isEmpty();
        }
        return pending;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new Task(this, command));
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }

    /**
     * When the queue is empty, activeTask is set to null, which lets the next call to execute
     * start its task immediately.
     */
    public void scheduleNext() {
        synchronized (this.lock) {
            Task next = this.tasks.poll();
            this.activeTask = next;
            if (next != null) {
                this.executor.execute(this.activeTask);
            }
        }
    }
}
