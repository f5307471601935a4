/*
 * Calls scheduleNext in a finally block, so if the command throws, the executor still moves to the
 * next task before the exception propagates. One failing command therefore never stalls the queue.
 */
package app.db;

/**
 * One queued command of a SerialExecutor. When the command ends, normally or not, the executor
 * starts the next one.
 */
public final class SerialTask implements Runnable {

    public final Runnable command;
    public final SerialExecutor executor;

    public SerialTask(Runnable command, SerialExecutor executor) {
        this.command = command;
        this.executor = executor;
    }

    @Override
    public final void run() {
        try {
            command.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
