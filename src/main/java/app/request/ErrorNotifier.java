/*
 * Runnable that hands the caught exception to its request's onError when AsyncRequest.run posts it
 * to the UI thread.
 */
package app.request;

public class ErrorNotifier implements Runnable{

    public final AsyncRequest request;
    public final Exception exception;

    public ErrorNotifier(AsyncRequest request, Exception exception) {
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        request.onError(exception);
    }
}
