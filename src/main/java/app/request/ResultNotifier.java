/*
 * Runnable that delivers the result of loadData, typed as Object, to its request's onResult.
 */
package app.request;

public class ResultNotifier implements Runnable{

    public final AsyncRequest request;
    public final Object result;

    public ResultNotifier(AsyncRequest request, Object result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        request.onResult(result);
    }
}
