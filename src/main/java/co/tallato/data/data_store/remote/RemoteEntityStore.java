package co.tallato.data.data_store.remote;

/**
 * Marks the stores that fetch from the ticketing backend.
 */
public interface RemoteEntityStore {
}
