package co.tallato.data.purchase_history.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Nothing of this kind is kept on the device; the repository reads the remote store.
 */
interface OrderHistoryLocalEntityStore : LocalEntityStore
