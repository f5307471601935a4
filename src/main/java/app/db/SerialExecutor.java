/*
 * Queues submitted tasks and hands them one at a time to a wrapped executor. The queue and the
 * active task are both guarded by one lock. A task is passed on only when no other task is active,
 * and each command is wrapped together with a reference back to this executor.
 */
package app.db;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {

    public final Executor executor;
    public final ArrayDeque<Runnable> tasks;
    public final Object lock = new Object();
    public Runnable active;

    public SerialExecutor(Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.tasks = new ArrayDeque<>();

    }


    // Hands the next queued task, if any, to the wrapped executor.
    public final void scheduleNext() {
        synchronized (this.lock) {
            // On an empty queue, poll returns null. That clears active, so the next execute call
            // starts scheduling again.
            this.active = this.tasks.poll();
            if (this.active != null) {
                this.executor.execute(this.active);
            }
        }
    }


    @Override
    public final void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (this.lock) {
            this.tasks.offer(new SerialTask(command, this));
            // If a task is already active, the new task just waits in the queue.
            if (this.active == null) {
                this.scheduleNext();
            }
        }
    }


}
