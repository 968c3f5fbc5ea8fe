package app.http;

/**
 * Performs a server request, for instance to load the push subscriptions.
 */
public interface ServerTask<T> {

    /**
     * Execute the task and return the appropriate result.
     */
    T run();

    /**
     * Cancel a pending task
     */
    void cancel();
}
