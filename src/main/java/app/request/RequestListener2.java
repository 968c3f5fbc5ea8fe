/*
 * Callbacks for a request: received bytes, an error result, completion and cancellation.
 */
package app.request;

public interface RequestListener2 {

    void onData(byte[] data);
    void onError2(RequestResult result);
    void onComplete();
    void onCancel();
}
