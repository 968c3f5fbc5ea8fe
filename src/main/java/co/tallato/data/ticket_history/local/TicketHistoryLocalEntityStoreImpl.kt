package co.tallato.data.ticket_history.local

import javax.inject.Inject

/**
 * {@link TicketHistoryLocalEntityStore}
 */
class TicketHistoryLocalEntityStoreImpl @Inject constructor() : TicketHistoryLocalEntityStore
