/*
 * Runs a CancellableTask and cancels the current one.
 */
package app.request;

public interface TaskExecutor {

    void execute(CancellableTask task);
    void cancel();
}
