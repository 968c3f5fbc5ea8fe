/*
 * Runs queued tasks one at a time, in FIFO order, on a single worker thread started by the
 * constructor. The worker waits on the queue's monitor while the queue is empty.
 */
package app.request;

import java.util.LinkedList;
import java.util.Queue;

public class TaskQueue {

    public static TaskQueue instance;

    public final Queue<Runnable> tasks = new LinkedList<>();

    public TaskQueue() {
        new WorkerThread().start();
    }

    public class WorkerThread extends Thread {

        @Override
        public void run() {
            while (true) {

                Runnable task;
                synchronized (tasks) {
                    while (tasks.isEmpty()) {
                        try {
                            tasks.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }

                    task = tasks.remove();
                }

                // Runs outside the lock so producers are not blocked; swallowing runtime
                // exceptions keeps the worker alive.
                try {
                    task.run();
                } catch (RuntimeException ignored) {
                }
            }
        }
    }
}
