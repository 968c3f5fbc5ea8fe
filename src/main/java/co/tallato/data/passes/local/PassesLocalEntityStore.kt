package co.tallato.data.passes.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Nothing of this kind is kept on the device; the repository reads the remote store.
 */
interface PassesLocalEntityStore : LocalEntityStore
