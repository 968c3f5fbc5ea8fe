package co.tallato.sdk.data.data_store.local

/**
 * Marks the SDK's stores that keep data on the device.
 */
interface LocalEntityStore : co.tallato.data.data_store.local.LocalEntityStore
