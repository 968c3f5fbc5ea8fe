/*
 * Carries the page size, status filter and next-page URL for one ticket-history request; all
 * fields are mutable.
 */
package co.tallato.domain.interactor.ticket_history

import co.tallato.domain.interactor.UseCase

class TicketHistoryUseCaseValue(
    var perPage: Int,
    var status: String,
    var nextPageURL: String?
) : UseCase.RequestValues
