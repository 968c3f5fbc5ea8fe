/*
 * Runnable that calls onCancelled on its request, posted by AsyncRequest.run to the UI thread.
 */
package app.request;

public class CancelNotifier implements Runnable{

    public final AsyncRequest request;

    public CancelNotifier(AsyncRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.onCancelled();
    }
}
