package co.tallato.domain.model.fare_medium

/**
 * @property transactions - List<Transaction>
 * @constructor Create TransactionsResponse
 */
class TransactionsResponse(
        val transactions: MutableList<Transaction> = mutableListOf()
)
