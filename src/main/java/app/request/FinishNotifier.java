/*
 * Runnable that calls its request's onFinished, the last callback AsyncRequest.run posts.
 */
package app.request;

public class FinishNotifier implements Runnable{

    public final AsyncRequest request;

    public FinishNotifier(AsyncRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.onFinished();
    }
}
