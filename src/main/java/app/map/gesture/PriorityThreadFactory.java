package app.map.gesture;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory which creates threads with the specified priority.
 */
public class PriorityThreadFactory implements ThreadFactory {

    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        // The priority must lie within Thread.MIN_PRIORITY..MAX_PRIORITY, or setPriority throws
        // IllegalArgumentException.
        thread.setPriority(priority);
        return thread;
    }

}
