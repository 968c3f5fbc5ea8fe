/*
 * Wraps one ConnectionPart so it can be passed wherever a Connection is expected, reporting a
 * connection of exactly one section. Stops, distance, duration, messages and change count are read
 * from the wrapped section on each call. Every other value is a fixed constant or null. The GIS
 * type is derived from the section's own GIS type when the section is a TrainPart. The adapter
 * holds no state except the section, so calls can come in any order.
 */
package app.data

import app.wrap.EcoRating
import de.talnolor.data.TalnolorDataTypes.Alternatives
import de.talnolor.data.TalnolorDataTypes.ChangeRating
import de.talnolor.data.TalnolorDataTypes.ConnectionErrorType
import de.talnolor.data.TalnolorDataTypes.ConnectionGisType
import de.talnolor.data.TalnolorDataTypes.ProblemState
import de.talnolor.data.TalnolorDataTypes.ReservationState
import de.talnolor.data.TalnolorDataTypes.SubscriptionState

/*
 * Presents a single section as a connection of its own.
 */
internal class SectionAdapter(private val section: ConnectionPart) : Connection {
    fun getSectionOrder(): Int {
        return -1
    }

    override fun getChecksum(): String {
        // A fixed constant, so every adapter returns the same checksum whatever section it wraps.
        return "MASTERCON-0"
    }

    override fun getReconstructionKey(): String? {
        return null
    }

    override fun getSortValue(): Int {
        return -1
    }

    override fun getTariff(): TariffInfo? {
        return null
    }

    /**
     * The value is ignored, so getTariff keeps returning null after this call.
     */
    override fun setTariff(i: TariffInfo?) {}

    override fun getEcoInfo(): Measure? {
        return EcoRating()
    }

    override fun getAlternatives(): Alternatives? {
        return Alternatives.NO_ALTERNATIVE
    }

    fun getSectionTariff(): TariffInfo? {
        return null
    }

    /**
     * The index is ignored, so every index returns the one wrapped section, matching
     * getSectionCount of 1.
     */
    override fun getSection(i: Int): ConnectionPart {
        return section
    }

    override fun getReservationState(): ReservationState? {
        return ReservationState.UNKNOWN
    }

    override fun getSubscriptionState(): SubscriptionState? {
        return SubscriptionState.NO
    }

    fun isOptional(): Boolean {
        return false
    }

    fun isRealtime(): Boolean {
        return false
    }

    override fun getDistance(): Int {
        return section.distance
    }

    override fun getMessage(i: Int): MessageInfo {
        return section.getMessage(i)
    }

    override fun getProblemState(): ProblemState? {
        return null
    }

    override fun getMessageCount(): Int {
        return section.messageCount
    }

    override fun getChangeRating(): ChangeRating? {
        return ChangeRating.IMPOSSIBLE
    }

    override fun getChangeCount(): Int {
        // A change count of -1 on the section is reported as 0; for example -1 gives 0 and 2 gives
        // 2.
        return if (section.changeCount == -1) 0 else section.changeCount
    }

    override fun getGisType(): ConnectionGisType? {
        // A section that is not a TrainPart yields UNKNOWN without looking at any GIS type.
        val tp = section as? TrainPart ?: return ConnectionGisType.UNKNOWN
        // the section's IV GIS type is matched by its ordinal
        return when (tp.ivGisType?.ordinal) {
            1 -> ConnectionGisType.WALKONLY
            3 -> ConnectionGisType.BIKEONLY
            4 -> ConnectionGisType.CARONLY
            5 -> ConnectionGisType.PARKRIDE
            6 -> ConnectionGisType.CARONLY
            7 -> ConnectionGisType.CARONLY
            else -> ConnectionGisType.UNKNOWN
        }
    }

    fun getSectionState(): Int {
        return 0
    }

    override fun isCancelled(): Boolean {
        return false
    }

    override fun getArrivalStop(): DepartureInfo {
        return section.arrivalStop
    }

    override fun getDepartureStop(): DepartureInfo {
        return section.departureStop
    }

    fun getSectionFlags(): Int {
        return 0
    }

    override fun getError(): ConnectionErrorType? {
        return ConnectionErrorType.OK
    }

    override fun getSectionCount(): Int {
        // Matches getSection, which returns the wrapped section for any index.
        return 1
    }

    fun getAdditionalInfo(): String? {
        return null
    }

    fun getSectionExtra(): DateTime? {
        return null
    }

    override fun getSot(): Sot? {
        return null
    }

    fun getSectionText(): String? {
        return null
    }

    // The connection's other values: a section has no id, operating days, tariff hints or
    // alternatives of its own; times and transfers are the section's.

    override fun getId(): String? = null

    override fun getDepartureDate(): DateTime? = null

    override fun getOperatingDays(): TimeRange? = null

    override fun getDuration(): Int = section.duration

    override fun getUsableTime(): Int = -1

    /**
     * Goes through getChangeCount, so a section change count of -1 becomes 0 transfers here too.
     */
    override fun getTransferCount(): Int = changeCount

    override fun getHint(): Int = 0

    override fun isSotAllowed(): Boolean = false

    override fun getChecksumAnyDay(): String? = null

    override fun isImpAttrAvailable(): Boolean = false

    override fun getBadElementIndex(): Int = -1

    /**
     * Reads getAlternatives, so this is always NO_ALTERNATIVE.
     */
    override fun getAlternativesState(): Alternatives? = alternatives
}
