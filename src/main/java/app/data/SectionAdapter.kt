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
    override fun getSectionOrder(): Int {
        return -1
    }

    override fun getKey(): String {
        // Every adapter returns this same fixed key.
        return "MASTERCON-0"
    }

    override fun getReconstructionKey(): String? {
        return null
    }

    override fun getSortKey(): Int {
        return -1
    }

    override fun getTariff(): TariffInfo? {
        return null
    }

    /**
     * The tariff is discarded, so getTariff stays null.
     */
    override fun setTariff(i: TariffInfo?) {}

    /**
     * Each call builds a new EcoRating.
     */
    override fun createDetails(): Measure? {
        return EcoRating()
    }

    override fun getAlternatives(): Alternatives? {
        return Alternatives.NO_ALTERNATIVE
    }

    override fun getSectionTariff(): SectionTariff? {
        return null
    }

    /**
     * The index is ignored, so every index returns the one wrapped section, matching getMaxCount
     * of 1.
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

    override fun isOptional(): Boolean {
        return false
    }

    override fun isRealtime(): Boolean {
        return false
    }

    override fun getDistance(): Int {
        return section.distance
    }

    /**
     * Valid indexes follow the section's own messageCount.
     */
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
        // A section change count of -1 is reported as 0, and other values pass through unchanged.
        // For example, -1 gives 0 and 2 gives 2.
        return if (section.changeCount == -1) 0 else section.changeCount
    }

    override fun getConnectionGisType(): ConnectionGisType? {
        // Sections that are not a TrainPart, or have no IV GIS type, report UNKNOWN.
        val tp = section as? TrainPart ?: return ConnectionGisType.UNKNOWN
        // the section's IV GIS type is matched by its ordinal
        return when (tp.ivGisType?.ordinal) {
            // Matching by ordinal ties this mapping to the enum's declaration order. Ordinals 0, 2
            // and above 7 give UNKNOWN, and 4, 6 and 7 all give CARONLY.
            1 -> ConnectionGisType.WALKONLY
            3 -> ConnectionGisType.BIKEONLY
            4 -> ConnectionGisType.CARONLY
            5 -> ConnectionGisType.PARKRIDE
            6 -> ConnectionGisType.CARONLY
            7 -> ConnectionGisType.CARONLY
            else -> ConnectionGisType.UNKNOWN
        }
    }

    override fun getSectionState(): Int {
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

    override fun getSectionFlags(): Int {
        return 0
    }

    override fun getConnectionErrorType(): ConnectionErrorType? {
        return ConnectionErrorType.OK
    }

    override fun getMaxCount(): Int {
        return 1
    }

    override fun getAdditionalInfo(): String? {
        return null
    }

    override fun getSectionExtra(): DateTime? {
        return null
    }

    override fun getSectionInfo(): Sot? {
        return null
    }

    override fun getSectionText(): String? {
        return null
    }
}
