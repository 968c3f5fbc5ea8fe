/*
 * Runs each task on a new thread after cancelling the previous one; cancel only sets the task's
 * flag and forgets the task.
 */
package app.request;

public class ThreadTaskExecutor implements TaskExecutor {

    public CancellableTask task;

    @Override
    public synchronized void execute(CancellableTask task) {
        cancel();
        this.task = task;
        new Thread(this.task).start();
    }

    @Override
    public synchronized void cancel() {
        if (task != null) {
            task.cancel();
        }
        task = null;
    }
}
