/*
 * Cancels the previous task, then appends the new one to the shared TaskQueue, creating the queue
 * and its worker on first use, and wakes the waiting worker.
 */
package app.request;

public class QueuedTaskExecutor extends ThreadTaskExecutor {

    @Override
    public void execute(CancellableTask task) {
        cancel();
        this.task = task;
        if (TaskQueue.instance == null) {
            TaskQueue.instance = new TaskQueue();
        }
        TaskQueue queue = TaskQueue.instance;
        CancellableTask queuedTask = this.task;
        synchronized (queue.tasks) {
            queue.tasks.add(queuedTask);
            queue.tasks.notify();
        }
    }
}
