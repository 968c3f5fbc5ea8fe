/*
 * Groups order items into consolidated ticket lines, one line per key, counting the items and
 * summing their totals. Normal items share a line when product uuid, name, origin and destination
 * all match. Refund items are keyed by their own uuid, so they merge only if uuids repeat. Origin
 * and destination come from itinerary filter attributes, in long or short form by the
 * organization's setting and the device language, or otherwise from plain key/value attributes.
 */
package co.tallato.widgets.util

import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.common.OrderItem
import co.tallato.sdk.model.common.Pass
import java.util.Locale

class ConsolidatedTicketMapper(val confHelper: ConfHelper) {

    fun getConsolidatedTickets(orderItems: List<OrderItem>, isRefund: Boolean = false): List<ConsolidatedTicket> {
        val itemsValueMap = hashMapOf<String?, ConsolidatedTicket>()
        orderItems.forEach { orderItem ->
            val key = if (isRefund) orderItem.uuid else getKeyForOrderItem(orderItem)
            if (itemsValueMap.containsKey(key)) {
                // The existing entry is updated in place. A second matching item with total 500,
                // added to a line holding 500, takes quantity from 1 to 2 and price from 500 to
                // 1000.
                itemsValueMap[key]?.apply {
                    quantity++
                }?.run {
                    price += orderItem.total
                    itemsValueMap[key] = this
                }
            } else {
                // Refunds take their route from the credited original item.
                val originDest = if (isRefund) {
                    getOD(orderItem.creditedOrderItem)
                } else {
                    getOD(orderItem)
                }
                itemsValueMap[key] = ConsolidatedTicket(
                        quantity = 1,
                        name = getName(orderItem, isRefund),
                        OriginDest = originDest,
                        price = orderItem.total
                )
            }
        }

        // Result order follows HashMap iteration, not input order.
        ArrayList<ConsolidatedTicket>().run {
            addAll(itemsValueMap.values)
            return this
        }
    }

    private fun getName(orderItem: OrderItem, isRefund: Boolean): String? {
        return if (isRefund) {
            // Refunds prefer the credited item's first pass label and fall back to the item's
            // translated label.
            val creditedPass = orderItem.creditedOrderItem?.passes?.firstOrNull()
            if (creditedPass is Pass) {
                creditedPass.labelName ?: orderItem.translatedLabelName
            } else {
                orderItem.translatedLabelName
            }
        } else {
            orderItem.translatedLabelName
        }
    }

    private fun getOD(orderItem: OrderItem?): String? {
        // Both ends must resolve; otherwise no route is shown.
        return if (getOrigin(orderItem) != null && getDestination(orderItem) != null) {
            "${getOrigin(orderItem)}/${getDestination(orderItem)}"
        } else {
            null
        }
    }

    private fun getKeyForOrderItem(orderItem: OrderItem): String {
        val key = "${orderItem.product?.uuid}${orderItem.name}${getOrigin(orderItem)}"
        return "$key${getDestination(orderItem)}"
    }

    private fun getOrigin(orderItem: OrderItem?): String? {
        // Filter attributes take precedence over plain attributes, even when their name lookups
        // yield null.
        return if (orderItem?.filterAttributes != null) {
            val itineraryFilter = orderItem.filterAttributes?.itinerary
            if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid)) {
                itineraryFilter?.origin?.longName?.get(Locale.getDefault().language)
            } else {
                itineraryFilter?.origin?.shortName?.get(Locale.getDefault().language)
            }
        } else {
            if (orderItem?.attributes != null && orderItem.attributes.isNotEmpty()) {
                getValueFromAttributes(orderItem, "origin_name")
            } else {
                null
            }
        }
    }

    private fun getValueFromAttributes(orderItem: OrderItem?, key: String): String? {
        orderItem?.attributes?.let { listAttr ->
            listAttr.forEach {
                if (it.key == key) {
                    // The first attribute with a matching key wins.
                    return it.value
                }
            }
        }
        return null
    }

    private fun getDestination(orderItem: OrderItem?): String? {
        // Mirrors getOrigin for the destination end.
        return if (orderItem?.filterAttributes != null) {
            val itineraryFilter = orderItem.filterAttributes?.itinerary
            if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid)) {
                itineraryFilter?.destination?.longName?.get(Locale.getDefault().language)
            } else {
                itineraryFilter?.destination?.shortName?.get(Locale.getDefault().language)
            }
        } else {
            if (orderItem?.attributes != null && orderItem.attributes.isNotEmpty()) {
                getValueFromAttributes(orderItem, "destination_name")
            } else {
                null
            }
        }
    }
}
