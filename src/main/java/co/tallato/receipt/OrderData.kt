/*
 * Holds one order for the receipt list: its type, date, payments, item rows, amount fields and
 * payment status.
 */
package co.tallato.receipt

import co.tallato.sdk.model.common.Payment
import co.tallato.widgets.util.ConsolidatedTicket

data class OrderData(
    val type: Int,
    var dateTime: String? = null,
    val payments: MutableList<Payment> = mutableListOf(),
    val orderItemList: MutableList<ConsolidatedTicket> = mutableListOf(),
    var discount: Int = 0,
    var subTotal: Int = 0,
    var total: Int = 0,
    var paymentStatus: String?,
)
