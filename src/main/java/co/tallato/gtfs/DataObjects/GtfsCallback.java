package co.tallato.gtfs.DataObjects;

/**
 * Told by GtfsReceiver when the agencies' feed downloads have finished.
 */
public interface GtfsCallback {

    void onCompleted();

    void onError();
}
