package app.startup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One step of the planner's start. run() does the work and ends, now or later, with submit().
 */
public abstract class StartupTask implements Runnable, Comparable<StartupTask> {

    private final TaskType type;
    private TaskSink sink;

    protected StartupTask(TaskType type, TaskSink sink) {
        this.type = type;
        this.sink = sink;
    }

    public TaskType getType() {
        return type;
    }

    public TaskSink getSink() {
        return sink;
    }

    /**
     * A task made without a sink gets the one that runs it.
     */
    public void setSink(TaskSink sink) {
        this.sink = sink;
    }

    public AppCompatActivity getActivity() {
        return sink != null ? sink.getActivity() : null;
    }

    /**
     * Reports this task as done.
     */
    public void submit() {
        submit(null);
    }

    /**
     * Reports this task as done and hands on a task to run after it.
     */
    public void submit(StartupTask next) {
        if (sink != null) {
            sink.onTaskDone(this, next);
        }
    }

    @Override
    public int compareTo(StartupTask other) {
        return type.compareTo(other.type);
    }
}
