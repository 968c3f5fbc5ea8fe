/*
 * Thread pool that turns a failed task into a RuntimeException thrown from afterExecute, naming
 * the task's class. A task passed to submit() runs inside a Future that catches its exception, so
 * afterExecute gets a null error. It then calls get() on the finished Future to bring the failure
 * back out. A cancelled Future also throws from get(), so it counts as a failure too.
 */
package app.util2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A custom ThreadPoolExecutor to propagate Exceptions that occur in StartupTasks.
 */
public abstract class StartupTaskExecutor extends ThreadPoolExecutor {
    public StartupTaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    public void afterExecute(Runnable runnable, Throwable error) {
        super.afterExecute(runnable, error);
        if (error == null && runnable instanceof Future) {
            Future<?> future = (Future<?>) runnable;
            try {
                if (future.isDone()) {
                    future.get();
                }
            } catch (Exception e) {
                error = e;
            }
        }

        if (error != null) {
            // For a submitted task the runnable is the Future wrapper, so the name in the message
            // is that wrapper's class.
            throw new RuntimeException("StartupTask " + runnable.getClass().getSimpleName() + " failed with error!", error);
        }
    }
}
