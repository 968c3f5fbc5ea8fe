/*
 * Adapts one HCI connection result, together with the shared HCI common data, to the app's
 * Connection and LocationList interfaces. The constructor collects the messages and builds one
 * section object per entry of the connection's section list, either a journey or a plain section.
 * It then gathers those sections plus the departure and arrival stops as the location items. Most
 * getters read straight from the HCI connection and translate codes or ordinals into app enums,
 * while the GIS type and problem state are derived from the sections. The tariff starts from the
 * connection's own tariff result and can be replaced later through setTariff.
 */
package app.journey

import app.data.Connection
import app.data.ConnectionPart
import app.data.DateTime
import app.data.DepartureInfo
import app.data.LocationList
import app.data.Measure
import app.data.MessageContainer
import app.data.MessageInfo
import app.data.Sot
import app.data.TariffInfo
import app.data.TimeRange
import app.data.TrainPart
import app.hci.HciUtils
import app.wrap.EcoRating
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.data.TalnolorDataTypes.ConnectionChecksumType
import de.talnolor.data.TalnolorDataTypes.ConnectionErrorType
import de.talnolor.data.TalnolorDataTypes.ConnectionGisType
import de.talnolor.data.TalnolorDataTypes.IVGisType
import de.talnolor.data.TalnolorDataTypes.ProblemState
import de.talnolor.data.TalnolorDataTypes.SubscriptionState
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCIConSection
import de.talnolor.hci.model.HCIConSectionType
import de.talnolor.hci.model.HCIConnection
import de.talnolor.hci.model.HCIMessage
import de.talnolor.hci.model.HCISOTContext
import java.util.ArrayList

class HciConnection(
    val origin: String?,
    val destination: String?,
    private val connection: HCIConnection,
    private val common: HCICommon,
    messages: List<HCIMessage>?
) : Connection, LocationList {
    /**
     * Memo for the any-day checksum only; it is filled on the first call of getChecksumAnyDay and
     * never cleared.
     */
    private var cachedChecksum: String? = null
    private var tariff: TariffInfo? = null
    /**
     * True only after setTariff has been called, even with null; the tariff built in init leaves
     * it false.
     */
    var isTariffSet: Boolean = false
        private set
    /**
     * Combined messages: first those passed to the constructor, then the connection's own message
     * list, in that order; getMessage indexes into this list.
     */
    private val messages = mutableListOf<MessageInfo>()
    private val sections = mutableListOf<ConnectionPart>()
    /**
     * Items returned by getItems: all sections in secL order, followed by the departure stop and
     * then the arrival stop, so its size is the section count plus two.
     */
    private val sectionList: MutableList<MessageContainer> = ArrayList()

    init {
        HciUtils.addHciMessages(this.messages, messages, common, true, null, 0)
        HciUtils.addMessages(this.messages, connection.msgL, common, false, null)
        // A section that carries a journey becomes a ConnectionJourney and any other a
        // ConnectionSection; each keeps its index i into secL, so the positions in sections match
        // secL.
        for (i in 0 until getSectionCount()) {
            if (connection.secL[i].jny != null) {
                sections.add(ConnectionJourney(this, connection, common, i))
            } else {
                sections.add(ConnectionSection(this, connection, common, i))
            }
        }
        sectionList.addAll(sections)
        sectionList.add(getDepartureStop())
        sectionList.add(getArrivalStop())
        // set directly, so the tariff does not count as set later on
        if (connection.trfRes != null) tariff = TariffResultData(
            connection.trfRes, connection.ovwTrfRefL,
            getReconstructionKey(), common
        )
    }

    override fun getEcoInfo(): Measure {
            val eco = connection.eco
            // Without eco data a default EcoRating is returned instead of null; the CO2 value is
            // converted to Double.
            return if (eco != null) EcoRating(null, eco.co2.toDouble()) else EcoRating()
    }

    override fun getBadElementIndex(): Int {
        // -1 signals that no bad section is reported.
        return if (connection.badSecRefX == null) -1 else connection.badSecRefX
    }

    override fun getId(): String? {
        // Both a missing and an empty id are reported as null.
        return if (connection.cid == null || connection.cid == "") null else connection.cid
    }

    override fun getAlternativesState(): TalnolorDataTypes.Alternatives? {
        // HAS_ALTERNATIVE takes precedence when both hasAlt and isAlt are set.
        if (connection.hasAlt) return TalnolorDataTypes.Alternatives.HAS_ALTERNATIVE
        return if (connection.isAlt) TalnolorDataTypes.Alternatives.IS_ALTERNATIVE else TalnolorDataTypes.Alternatives.NO_ALTERNATIVE
    }

    override fun getHint(): Int {
        return 0
    }

    override fun getTransferCount(): Int {
        return connection.chg
    }

    override fun getSection(sectionNr: Int): ConnectionPart {
        // sectionNr is an index in secL order; an index outside 0 until getSectionCount() throws
        // IndexOutOfBoundsException.
        return sections[sectionNr]
    }

    override fun getOperatingDays(): TimeRange = HciUtils.daysToValidity(connection.sDays, origin, destination)

    override fun getReservationState(): TalnolorDataTypes.ReservationState {
        // mapped by the position of the HCI reservation state constant
        return when (connection.resState.ordinal) {
            0 -> TalnolorDataTypes.ReservationState.CLASS_ALL
            1 -> TalnolorDataTypes.ReservationState.CLASS_1
            3 -> TalnolorDataTypes.ReservationState.CLASS_2
            else -> TalnolorDataTypes.ReservationState.UNKNOWN
        }
    }

    override fun getSectionCount(): Int {
        return connection.secL.size
    }

    override fun getSubscriptionState(): SubscriptionState? {
        // A missing subscription counts as NO.
        val subscr = connection.conSubscr ?: return SubscriptionState.NO
        // mapped by the position of the HCI subscription constant
        return when (subscr.ordinal) {
            // Ordinal 1 and any ordinal above 2 also map to NO.
            0 -> SubscriptionState.YES
            2 -> SubscriptionState.PARTIAL
            else -> SubscriptionState.NO
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Connection) return false
        // Equality goes by checksum when this connection has one, compared with the other
        // connection's checksum; without a checksum it falls back to the inherited equality.
        return if (getChecksum() != null) getChecksum() == other.checksum else super.equals(other)
    }

    override fun getDistance(): Int {
        return connection.dist
    }

    override fun getMessage(messageNr: Int): MessageInfo {
        return messages[messageNr]
    }

    override fun getMessageCount(): Int {
        return messages.size
    }

    override fun getReconstructionKey(): String? {
        // Also passed in init as the key for the tariff result built from the connection.
        return connection.ctxRecon
    }

    override fun getTariff(): TariffInfo? {
        return tariff
    }

    override fun setTariff(tariff: TariffInfo?) {
        this.tariff = tariff
        isTariffSet = true
    }

    override fun getChecksum(): String? {
        // Prefers the checksum delivered with the connection; otherwise a NORMAL checksum is
        // computed from this object on each call, and this method stores no result, unlike
        // getChecksumAnyDay.
        return connection.cksum ?: HciUtils.computeChecksum(this, ConnectionChecksumType.NORMAL)
    }

    override fun getChangeRating(): TalnolorDataTypes.ChangeRating? {
        // A rating of 3 and any other unlisted value give NO_INFO.
        return when (connection.sotRating) {
            1 -> TalnolorDataTypes.ChangeRating.GUARANTEED
            2 -> TalnolorDataTypes.ChangeRating.REACHABLE
            4 -> TalnolorDataTypes.ChangeRating.UNLIKELY
            5 -> TalnolorDataTypes.ChangeRating.IMPOSSIBLE
            else -> TalnolorDataTypes.ChangeRating.NO_INFO
        }
    }

    override fun getDuration(): Int {
        // dur is in HCI time format and is converted to minutes by HciUtils.
        return HciUtils.hciTimeToMinutes(connection.dur)
    }

    override fun getItems(): List<MessageContainer> {
        return sectionList
    }

    override fun getDepartureDate(): DateTime? {
        return HciUtils.parseHciDate(connection.date)
    }

    override fun getGisType(): ConnectionGisType? {
        // A connection made of a single TrainPart section is decided by that section alone: WALK,
        // BIKE, or CAR, KISSRIDE and TAXI; PARKRIDE and all other types give UNKNOWN here.
        if (getSectionCount() == 1 && getSection(0) is TrainPart) {
            val secbtyp = (getSection(0) as TrainPart).getIvGisType()
            if (secbtyp == IVGisType.WALK) return ConnectionGisType.WALKONLY
            if (secbtyp == IVGisType.BIKE) return ConnectionGisType.BIKEONLY
            if (secbtyp == IVGisType.CAR || secbtyp == IVGisType.KISSRIDE || secbtyp == IVGisType.TAXI) return ConnectionGisType.CARONLY
            return ConnectionGisType.UNKNOWN
        }
        // When neither the first nor the last section is a TrainPart, the result is WITHWALK
        // without further checks.
        if (getSection(0) !is TrainPart && getSection(getSectionCount() - 1) !is TrainPart) {
            return ConnectionGisType.WITHWALK
        }
        // Only the first and last sections are inspected, and a car-like type (CAR, PARKRIDE,
        // KISSRIDE, TAXI) at either end wins over BIKE. For example, first BIKE and last TAXI
        // gives WITHCAR; first BIKE and last not a TrainPart gives WITHBIKE; anything else gives
        // WITHWALK.
        var wantCar = false
        var wantBike = false
        var secbtyp: IVGisType?
        if (getSection(0) is TrainPart) {
            secbtyp = (getSection(0) as TrainPart).getIvGisType()
            if (secbtyp == IVGisType.CAR || secbtyp == IVGisType.PARKRIDE || secbtyp == IVGisType.KISSRIDE || secbtyp == IVGisType.TAXI) wantCar =
                true else if (secbtyp == IVGisType.BIKE) wantBike = true
        }
        if (getSection(getSectionCount() - 1) is TrainPart) {
            secbtyp = (getSection(getSectionCount() - 1) as TrainPart).getIvGisType()
            if (secbtyp == IVGisType.CAR || secbtyp == IVGisType.PARKRIDE || secbtyp == IVGisType.KISSRIDE || secbtyp == IVGisType.TAXI) wantCar =
                true else if (secbtyp == IVGisType.BIKE) wantBike = true
        }
        if (wantCar) return ConnectionGisType.WITHCAR
        return if (wantBike) ConnectionGisType.WITHBIKE else ConnectionGisType.WITHWALK
    }

    override fun getUsableTime(): Int = connection.useableTime

    override fun getSot(): Sot? {
        // No SOT context is passed; the cast on null selects the overload that takes an
        // HCISOTContext.
        return HciUtils.toSotInfo(common, null as HCISOTContext?)
    }

    override fun isSotAllowed(): Boolean {
        return false
    }

    override fun getChecksumAnyDay(): String? {
        // The memo is read into a local so the null check and the return see the same value.
        val cached = cachedChecksum
        if (cached != null) return cached
        val sum = HciUtils.computeChecksum(this, ConnectionChecksumType.ANYDAY)
        cachedChecksum = sum
        return sum
    }

    /**
     * The arrival comes from the last section index, while the departure uses index 0.
     */
    override fun getArrivalStop(): DepartureInfo = StopInfo2.arrivalAt(connection, common, getSectionCount() - 1)

    override fun getDepartureStop(): DepartureInfo = StopInfo2.departureAt(connection, common, 0)

    override fun isImpAttrAvailable(): Boolean {
        return connection.showARSLink
    }

    override fun getProblemState(): ProblemState? {
        // Cancellations are checked across all journey sections first, so a cancellation anywhere
        // outranks an unreachable section earlier in the list; non-journey sections are skipped.
        for (i in 0 until getSectionCount()) {
            val section = connection.secL[i] as HCIConSection
            if (section.type !== HCIConSectionType.JNY) continue
            if (section.jny != null && section.jny.isCncl || (section.dep != null && section.dep.dCncl) || (section.arr != null && section.arr.aCncl)) {
                return ProblemState.CANCEL
            }
        }
        for (i in 0 until getSectionCount()) {
            val section = connection.secL[i] as HCIConSection
            if (section.type !== HCIConSectionType.JNY) continue
            // A journey section marked not reachable gives TOOLATE; with no cancellation and every
            // journey reachable the state is INTIME.
            if (section.jny != null && !section.jny.isRchbl) return ProblemState.TOOLATE
        }
        return ProblemState.INTIME
    }

    override fun getError(): ConnectionErrorType? {
        // No error means OK; ordinal 0 maps to EXPIRED, 5 to WARN, and every other ordinal also
        // becomes OK.
        val err = connection.err ?: return ConnectionErrorType.OK
        // mapped by the position of the HCI error constant
        return when (err.ordinal) {
            0 -> ConnectionErrorType.EXPIRED
            5 -> ConnectionErrorType.WARN
            else -> ConnectionErrorType.OK
        }
    }
}
