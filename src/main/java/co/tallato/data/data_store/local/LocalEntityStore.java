package co.tallato.data.data_store.local;

/**
 * Marks the stores that keep data on the device.
 */
public interface LocalEntityStore {
}
