/*
 * Turns one HCI tariff fare into a product list of messages, filter properties and tickets, all
 * built once in the constructor. Messages are read only when a common block is supplied. The
 * fare's filter properties become a map keyed by filter kind. Tickets are created from the fare's
 * ticket list, or from the fare itself when that list is empty. The active flag and the ticket
 * references together decide which tickets are active.
 */
package app.journey

import app.data.MessageInfo
import app.data.ProductGroup2
import app.data.ProductList
import app.hci.HciUtils
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCITariffFare
import de.talnolor.hci.model.HCITariffRef
import de.talnolor.hci.model.HCITariffRefType

class TariffFare(common: HCICommon?, fare: HCITariffFare, active: Boolean, refs: List<HCITariffRef?>?) :
    ProductList {
    private val messages: ArrayList<MessageInfo>
    private val isFromPrice: Boolean
    private val infoExt: ProductGroup2?
    private val filterMap: Map<String, List<String>?>
    private val tickets: List<TariffTicket>
    override fun getOffers(): Iterable<TariffTicket> {
        return tickets
    }

    override fun isAvailable(): Boolean {
        // Returns the fare's isFromPrice flag as it was read in the constructor.
        return isFromPrice
    }

    override fun getMessages(): List<MessageInfo>? {
        return messages
    }

    override fun getMessage(i: Int): MessageInfo {
        return messages[i]
    }

    override fun getMessageCount(): Int {
        return messages.size
    }

    override fun getProductGroup(): ProductGroup2? {
        return infoExt
    }

    fun getFilterMap(): Map<String, List<String>?> {
        return filterMap
    }

    init {
        val msgs = ArrayList<MessageInfo>()
        // Without a common block no messages are added, so the message list stays empty.
        if (common != null) {
            HciUtils.addHciMessages(msgs, fare.msgL, common, false, null)
        }
        messages = msgs
        fare.name
        fare.desc
        fare.dtl
        isFromPrice = fare.isFromPrice
        TariffPrice.fromPrice(fare.price)
        ExternalContent.create(fare.extCont)
        infoExt = ExternalContent.create(fare.infoExt)
        val filterMap: MutableMap<String, List<String>?> = HashMap()
        // The map gets its four keys only when filter properties exist, and a key's value is null
        // when that list is missing.
        if (fare.filterProps != null) {
            filterMap["REDUCTION"] = fare.filterProps?.cardL?.map {it.toString()}
            filterMap["TRAVELLER"] = fare.filterProps?.typePersL?.map {it.toString()}
            filterMap["USAGE"] = fare.filterProps?.usageL?.map {it.toString()}
            filterMap["COMFORT"] = fare.filterProps?.classL?.map {it.toString()}
        }
        this.filterMap = filterMap
        val ticketL = fare.ticketL
        // a ticket is active when the fare is active or a ticket reference points at its index
        tickets = if (ticketL.isEmpty()) arrayListOf(TariffTicket(fare, active, filterMap)
        ) else ticketL.mapIndexed { idx, ticket ->
            TariffTicket(ticket,
                (active || refs?.any{ it?.type == HCITariffRefType.T && it?.ticketX == idx } == true))
        }
    }
}
