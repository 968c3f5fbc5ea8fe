package app.http;

/**
 * Listener handed to the transport together with a request.
 */
public interface RequestListener2 {

    /**
     * Implementations are passed as the first argument of HciTransport.send.
     */
    void cancel();
}
