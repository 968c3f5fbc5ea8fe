package app.listener2;

import app.Journey;
import app.request.RequestResult;

/**
 * Callback with separate entry points for a journey and for a request result.
 */
public interface ResultListener {
    void onJourney(Journey journey);
    void onRequest(RequestResult requestResult);
}
