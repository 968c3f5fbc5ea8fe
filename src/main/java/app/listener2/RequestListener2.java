/*
 * Callback that receives a RequestResult through onRequest and can be cancelled.
 */
package app.listener2;

import app.request.RequestResult;

public interface RequestListener2 {
    void onRequest(final RequestResult requestResult);
    void cancel();
}
