package app.location2;

/**
 * Receives the results of a provider request. onTimeout is sent when a request times out without a
 * fix.
 */
public interface LocationCallback2 {

    void onFix(LocationFix fix);
    void onError(LocationError error);
    void onTimeout();

    enum LocationError {
        ERR_NOT_AVAILABLE,
        ERR_NO_PROVIDER,
        ERR_NO_SERVICE,
        PERMISSION_DENIED,
        SERVICE_DISCONNECTED
    }
}
