/*
 * Request values for TransactionsUseCase: a fare media id plus a page index.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCase

class TransactionRequestValues(val fareMediaId: String, val pageIndex: Int) : UseCase.RequestValues
