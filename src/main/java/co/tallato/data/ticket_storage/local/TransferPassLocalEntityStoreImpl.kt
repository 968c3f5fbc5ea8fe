/*
 * Bodiless TransferPassLocalEntityStore with a no-argument @Inject constructor for injection.
 */
package co.tallato.data.ticket_storage.local

import javax.inject.Inject

/**
 * {@link TransferPassLocalEntityStore}
 */
class TransferPassLocalEntityStoreImpl

@Inject constructor() : TransferPassLocalEntityStore
