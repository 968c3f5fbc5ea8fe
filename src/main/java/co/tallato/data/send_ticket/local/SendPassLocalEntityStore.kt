package co.tallato.data.send_ticket.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Nothing of this kind is kept on the device; the repository reads the remote store.
 */
interface SendPassLocalEntityStore : LocalEntityStore
