/*
 * Runnable that calls its request's onPreExecute, the first callback AsyncRequest.run posts.
 */
package app.request;

public class StartNotifier implements Runnable{

    public final AsyncRequest request;

    public StartNotifier(AsyncRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.onPreExecute();
    }
}
