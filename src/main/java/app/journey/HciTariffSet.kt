/*
 * Wraps one HCI tariff fare set as an AboCategory, taking over its name, description and messages
 * and wrapping each fare in a TariffFare. Whether each fare counts as used is decided once in init
 * from the tariff references, and the icon resource is looked up lazily from the common icon list.
 */
package app.journey

import app.data.AboCategory
import app.data.MessageInfo
import app.hci.HciUtils
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCITariffFareSet
import de.talnolor.hci.model.HCITariffRef
import de.talnolor.hci.model.HCITariffRefType

class HciTariffSet(
    private val tariffFareSet: HCITariffFareSet,
    private val common: HCICommon?,
    ignoreRefs: Boolean,
    refs: List<HCITariffRef?>?
) : AboCategory {
    private val messages: MutableList<MessageInfo?>
    private val fares: MutableList<TariffFare?>
    private val name: String?
    private val description: String?
    private val icon: String? by lazy {
        // Resolved on the first getIconName call; a missing, negative or out-of-range icon index,
        // or missing common data, yields null.
        val icoX = tariffFareSet.icoX

        val icon =
            if (icoX != null && (common?.icoL?.size ?: 0) > icoX && icoX >= 0) {
                common?.icoL?.get(icoX)
            } else {
                null
            }

        icon?.res
    }

    init {
        messages = mutableListOf<MessageInfo?>()
        // Messages are only added when common data exists; without it the list stays empty.
        if (common != null) HciUtils.addHciMessages(messages, tariffFareSet.msgL, common, false, null, 0)
        name = tariffFareSet.name
        description = tariffFareSet.desc
        fares = mutableListOf<TariffFare?>()
        var i = 0
        for (fare in tariffFareSet.fareL) {
            // A fare is used when refs are ignored, or when some F-type reference points at its
            // position i; with null refs and ignoreRefs false every fare is unused. Example: a
            // reference of type F with fareX 2 marks the third fare.
            val used = ignoreRefs || (refs != null && refs.any { t: HCITariffRef? ->
                t?.type === HCITariffRefType.F && t?.fareX == i
            })
            // The full reference list is still passed on to each fare.
            fares.add(TariffFare(common, fare, used, refs))
            i++
        }
    }

    override fun getItems(): MutableList<out MessageInfo?> {
        return messages
    }

    override fun getEntries(): MutableIterable<TariffFare?> {
        return fares
    }

    fun getMessage(messageNr: Int): MessageInfo? {
        return messages[messageNr]
    }

    fun getMessageCount(): Int {
        return messages.size
    }

    override fun getIconName(): String? {
        return icon
    }

    override fun getName(): String? = name

    override fun getDescription(): String? = description
}
