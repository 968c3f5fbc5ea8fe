/*
 * Turns a tariff result's fare sets into AboCategory objects and maps info-box references back
 * onto them. buildFareSets keeps the tariff result's fare set order, and getFareSetsForInfoBox
 * indexes into that list, so both rely on the same ordering.
 */
package app.route.convert

import app.data.AboCategory
import app.data.Named
import app.journey.HciTariffSet
import app.journey.TextPair
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCITariffInfoBox
import de.talnolor.hci.model.HCITariffRef
import de.talnolor.hci.model.HCITariffRefType
import de.talnolor.hci.model.HCITariffResult

object FareSetParser {

    /**
     * Each fareSetRefL entry is a position in sets, and a position past its end throws from
     * List.get.
     */
    @JvmStatic
    fun getFareSetsForInfoBox(
        sets: List<AboCategory>,
        info: HCITariffInfoBox
    ): Collection<AboCategory> = info.fareSetRefL.map { sets[it] }

    /**
     * A set is flagged only when some FS-typed ref has fareSetX equal to its index; for example, a
     * ref {FS, 2} flags the third set. The passed ref list keeps refs of every type for that
     * index, and a null frontContext gives false and null.
     */
    fun buildFareSets(
        fareRes: HCITariffResult,
        common: HCICommon?,
        frontContext: List<HCITariffRef>?
    ): List<AboCategory> = fareRes.fareSetL.mapIndexed { index, set ->
        HciTariffSet(
            set,
            common,
            frontContext?.any { it.type == HCITariffRefType.FS && it.fareSetX == index } == true,
            frontContext?.filter { it.fareSetX == index }
        )
    }

    fun buildVariants(fareRes: HCITariffResult): List<Named>? =
        fareRes.variantL?.map { TextPair(it?.text, it?.trfCtx) }
}
