/*
 * Runnable with a cancel flag that AsyncRequest.run checks; cancel only sets it.
 */
package app.request;

public abstract class CancellableTask implements Runnable {

    public boolean cancelled = false;

    public void cancel() {
        this.cancelled = true;
    }
}
