package app.wear;

public class WearConnectionState {

    /**
     * Written by CapabilityCallback. It stays false until the first capability check finishes.
     */
    public static boolean connected;

    /**
     * Listener interface linked with the Wearable connection.
     */
    public interface StateListener {
    }
}
