/*
 * Holds one grouped ticket line: its count, label, route and summed price.
 */
package co.tallato.widgets.util

data class ConsolidatedTicket(var quantity: Int, val name: String?, val OriginDest: String?, var price: Int)
