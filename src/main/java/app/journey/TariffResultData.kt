/*
 * Wraps an HCI tariff result as TariffInfo, building fare sets, variants, prices, external
 * content, info box groups and messages once when the object is created. Property initializers and
 * the init block run in the order they are written. So sections is already built when the init
 * block hands it to each info box group. Getters then just return these values, except
 * getProductData, which builds a product from the booking data on each call.
 */
package app.journey

import app.data.AboCategory
import app.data.ExtendedLocation
import app.data.MessageInfo
import app.data.Named
import app.data.PriceInfo
import app.data.ProductGroup2
import app.data.TariffInfo
import app.hci.HciUtils
import app.route.convert.FareSetParser
import de.talnolor.data.TariffProductData
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCITariffRef
import de.talnolor.hci.model.HCITariffResult

/*
 * Container for the information of an HCI tariff result.
 */
internal class TariffResultData(
    private val result: HCITariffResult,
    refs: List<HCITariffRef>?,
    private val requestId: String?,
    common: HCICommon?
) : TariffInfo {
    /**
     * Declared before the init block so it is set before the info box groups receive it.
     */
    private val sections = FareSetParser.buildFareSets(result, common, refs)
    private val externalContent = ExternalContent.create(result.extCont)
    private val actionBarContent = ExternalContent.create(result.extContActionBar)
    private val totalPrice: PriceInfo? = TariffPrice.fromPrice(result.totalPrice)
    private val extras = FareSetParser.buildVariants(result)
    private val infoBoxGroups: Collection<ExtendedLocation>
    private val messages: ArrayList<MessageInfo>

    /**
     * This returns the same list as getAboCategories.
     */
    fun getSectionList(): List<AboCategory> {
        return sections
    }

    override fun getOverview(): ProductGroup2? {
        return actionBarContent
    }

    override fun getSubProducts(): List<Named>? {
        return extras
    }

    override fun getProductData(reconstructionKey: String?): TariffProductData? {
        // Returns null when the result has no booking data, when no reconstruction key is given,
        // or when building the product throws an exception.
        return if (result.bkgData != null && reconstructionKey != null) {
            try {
                TariffProduct(result.bkgData, reconstructionKey, requestId)
            } catch (e: java.lang.Exception) {
                null
            }
        } else null
    }

    override fun getMessages(): List<MessageInfo> {
        return messages
    }

    override fun getExternalContent(): ProductGroup2? {
        return externalContent
    }

    override fun getMessage(i: Int): MessageInfo {
        return messages[i]
    }

    override fun getMessageCount(): Int {
        return messages.size
    }

    override fun getAboCategories(): Collection<AboCategory> {
        return sections
    }

    override fun getExtendedLocations(): Collection<ExtendedLocation> {
        return infoBoxGroups
    }

    override fun getPriceInfo(): PriceInfo? {
        return totalPrice
    }

    init {
        val groups = ArrayList<ExtendedLocation>()
        // The groups are built only when both a common block and an info box group list are
        // present; otherwise the collection is empty.
        if (common != null) {
            result.tariffInfoBoxGroupL?.let { l ->
                groups.addAll(l.map { x ->
                    TariffInfoBoxGroup(x, common, sections)
                })
            }
        }
        infoBoxGroups = groups
        val msgs = ArrayList<MessageInfo>()
        // Messages likewise need the common block; without it the message list is empty.
        if (common != null) {
            HciUtils.addHciMessages(msgs, result.msgL, common, false, null)
        }
        messages = msgs
    }
}
