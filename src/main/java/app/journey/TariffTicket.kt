package app.journey

import app.data.Offer
import app.data.PriceInfo
import app.data.ProductGroup2
import de.talnolor.hci.model.HCITariffFare
import de.talnolor.hci.model.HCITariffTicket

class TariffTicket : Offer {
    override val name: String?
    override val description: String?
    override val details: String?
    override val price: PriceInfo?
    override val extContent: ProductGroup2?
    override val condition: String? = null
    override val buttonText: String?

    override val properties: Map<String, List<String>>?
    @JvmField val active: Boolean
    override fun isActive(): Boolean {
        return active
    }

    /**
     * Tickets carry no button text, and properties default to null; condition is null for both
     * kinds.
     */
    constructor(ticket: HCITariffTicket, active: Boolean, properties: Map<String, List<String>>? = null) {
        name = ticket.name
        description = ticket.desc
        details = ticket.dtl
        price = TariffPrice.fromPrice(ticket.price)
        extContent = ExternalContent.create(ticket.extCont)
        buttonText = null
        this.properties = properties
        this.active = active
    }

    /**
     * Fares also copy their button text; properties must be given explicitly.
     */
    constructor(ticket: HCITariffFare, active: Boolean, properties: Map<String, List<String>>?) {
        name = ticket.name
        description = ticket.desc
        details = ticket.dtl
        price = TariffPrice.fromPrice(ticket.price)
        extContent = ExternalContent.create(ticket.extCont)
        buttonText = ticket.buttonText
        this.properties = properties
        this.active = active
    }
}
