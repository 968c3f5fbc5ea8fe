/*
 * Callback with separate entry points for a Trip and for a RequestResult.
 */
package app.listener2;

import app.data.Trip;
import app.request.RequestResult;

public interface ResultListener {
    void onJourney(Trip journey);
    void onRequest(RequestResult requestResult);
}
