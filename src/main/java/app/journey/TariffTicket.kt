/*
 * Adapts an HCI tariff ticket or tariff fare to Offer by copying its fields in the constructor.
 * Only the fare constructor sets buttonText, and only the ticket constructor lets properties
 * default to null. isAvailable reports the active flag given at construction, getLabel returns
 * details, and condition is always null.
 */
package app.journey

import app.data.Offer
import app.data.PriceInfo
import app.data.ProductGroup2
import de.talnolor.hci.model.HCITariffFare
import de.talnolor.hci.model.HCITariffTicket

class TariffTicket : Offer {
    private val name: String?
    private val description: String?
    val details: String?
    private val price: PriceInfo?
    private val extContent: ProductGroup2?
    val condition: String? = null
    val buttonText: String?

    private val properties: Map<String, List<String>?>?
    @JvmField val active: Boolean
    override fun isAvailable(): Boolean {
        return active
    }

    override fun getName(): String? = name

    override fun getDescription(): String? = description

    override fun getPrice(): PriceInfo? = price

    override fun getExternalContent(): ProductGroup2? = extContent

    override fun getParameters(): Map<String, List<String>?>? = properties

    // HCI tickets name no code, provider or link of their own.
    override fun getCode(): String? = null

    override fun getProvider(): String? = null

    override fun getUrl(): String? = null

    override fun getLabel(): String? = details

    override fun getBuyText(): String? = buttonText

    constructor(ticket: HCITariffTicket, active: Boolean, properties: Map<String, List<String>?>? = null) {
        name = ticket.name
        description = ticket.desc
        details = ticket.dtl
        // The price is converted through TariffPrice.fromPrice and the external content through
        // ExternalContent.create, in both constructors.
        price = TariffPrice.fromPrice(ticket.price)
        extContent = ExternalContent.create(ticket.extCont)
        // Tickets built this way have no buy text, so getBuyText returns null for them.
        buttonText = null
        this.properties = properties
        this.active = active
    }

    constructor(ticket: HCITariffFare, active: Boolean, properties: Map<String, List<String>?>?) {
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
