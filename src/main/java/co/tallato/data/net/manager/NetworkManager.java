package co.tallato.data.net.manager;

/**
 * Tells the repositories whether the device is online; the application starts and stops it.
 */
public interface NetworkManager {

    void start();

    void stop();

    boolean isNetworkAvailable();
}
