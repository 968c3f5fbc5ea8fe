/*
 * Adapts one section of an HCI connection result to the app's Journey and TicketInfo interfaces.
 * The constructor picks the section by sectionIndex and hands its journey to HciJourney. It then
 * builds up front what later getters serve: messages from three sources, operating days, product
 * name and number ranges over stop positions, attribute ranges, the stop sequence from
 * RouteConverter and the stop list. Most other getters read raw section or journey fields on each
 * call, preferring real-time values when present and returning -1 or null when a field is missing.
 * The stop sequence and the labeled state can be replaced from outside through setStopSequence and
 * setLabeled.
 */
package app.journey

import app.data.Attribute
import app.data.DateTime
import app.data.Indexed
import app.data.Journey
import app.data.Labeled
import app.data.MessageInfo
import app.data.StopInfo
import app.journey.StopInfo2
import app.data.StopSequence
import app.data.TimeRange
import app.data.Trip
import app.hci.HciUtils
import app.http.TaskFactory
import app.listener2.RequestListener2
import app.route.convert.RouteConverter
import app.wrap.AttributeModel
import app.wrap.LabeledRange
import app.wrap.ObservableList
import app.wrap.RestrictionModel
import de.talnolor.data.TalnolorDataTypes.ChangeRating
import de.talnolor.data.TalnolorDataTypes.ProblemState
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCIConSection
import de.talnolor.hci.model.HCIConnection
import de.talnolor.hci.model.HCIHimMessage
import de.talnolor.hci.model.HCIJourney
import de.talnolor.hci.model.HCIJourneyRemark
import de.talnolor.hci.model.HCIJourneyStop
import de.talnolor.hci.model.HCIRemark
import de.talnolor.hci.model.HCIRemarkType
import de.talnolor.hci.model.HCIServiceDays

/**
 * sectionIndex must be a valid index into connection.secL, because the superclass argument, the
 * section field and every StopInfo2 lookup read that entry.
 */
open class ConnectionJourney(
    val searchRequest: HciConnection,
    val connection: HCIConnection,
    common: HCICommon,
    val sectionIndex: Int
) : HciJourney(
    connection.secL[sectionIndex].jny,
    common
), Journey, TicketInfo {
    val section = connection.secL[sectionIndex] as HCIConSection
    @JvmField
    var sessionState: Labeled? = null
    /**
     * Filled only in init, in the order hints, section messages, journey messages; getMessage and
     * getMessageCount index straight into it.
     */
    val messages2 = mutableListOf<MessageInfo>()
    @JvmField
    val attributes: ObservableList<Attribute> = ObservableList()
    @JvmField
    var context: StopSequence? = null
    @JvmField
    val serviceDays = ObservableList<TimeRange>()
    @JvmField
    val productNames = ObservableList<String>()
    @JvmField
    val productNumbers = ObservableList<String>()
    @JvmField
    val stops = mutableListOf<StopInfo2?>()

    init {
        // Each journey hint points by himX into the shared common.himL table, which holds the
        // message itself.
        for (msg in journey.himL) {
            val message = common.himL[msg.himX] as HCIHimMessage
            messages2.add(HciUtils.himToMessage(message, common, false, name))
        }
        HciUtils.addMessages(messages2, section.msgL, common, false, name)
        var depIdx = section.dep?.idx ?: 0
        // Journey messages are passed the negated departure stop index of the section, or 0 when
        // the section has no departure.
        HciUtils.addHciMessages(messages2, journey.msgL, common, false, name, -depIdx)
        // Each service-day entry becomes a TimeRange validity, computed against the search
        // request's origin and destination.
        for (i in 0 until journey.sDaysL.size) {
            val days: HCIServiceDays = journey.sDaysL[i] as HCIServiceDays
            serviceDays.add(
                HciUtils.daysToValidity(
                    days,
                    searchRequest.origin,
                    searchRequest.destination
                )
            )
        }
        val stops = journey.stopL
        var prodX = journey.prodX
        var prevStopIdx = 0
        // Builds product ranges over stop positions. A range from prevStopIdx to stopIdx closes at
        // a stop whose non-null dProdX differs from the current prodX, or at the last stop. Names and numbers
        // share the same restriction object.
        for (stopIdx in stops.indices) {
            val stop = stops[stopIdx]
            // Example: five stops, starting prodX 3, and stop 2 with dProdX 7. At stop 2 the range
            // 0..2 is added for product 3 and prodX turns to 7. At stop 4, the last, the range
            // 2..4 is added for product 7. Adjacent ranges share their boundary stop, and a
            // differing dProdX on the last stop starts no new product.
            if (stop.dProdX?.let { it.toInt() != prodX } == true || stopIdx == stops.size - 1) {
                val restriction = RestrictionModel(prevStopIdx, stopIdx, null)
                productNames.add(
                    LabeledRange(
                        common.prodL[prodX].name,
                        restriction
                    )
                )
                productNumbers.add(
                    LabeledRange(
                        common.prodL[prodX].number,
                        restriction
                    )
                )
                if (stopIdx != stops.size - 1) {
                    // Safe to unwrap here: this is not the last stop, so the branch was entered
                    // only because dProdX was non-null and differed from prodX.
                    prodX = stop.dProdX!!.toInt()
                }
                prevStopIdx = stopIdx
            }
        }
        // With no stops the loop adds nothing, so the journey's single product is added as a plain
        // label without a range.
        if (stops.isEmpty()) {
            productNames.add(common.prodL[prodX].name)
            productNumbers.add(common.prodL[prodX].number)
        }
        // attributes
        for (i in 0 until journey.remL.size) {
            val remark = journey.remL[i] as HCIJourneyRemark
            val remark1: HCIRemark = HciUtils.getOrThrow(common.remL, remark.remX)
            // Only remarks of type A become attributes; their fIdx and tIdx are stop idx values,
            // converted here to positions in stopL.
            if (remark1.type === HCIRemarkType.A) {
                val b1 = findStopIndex(remark.fIdx)
                val b2 = findStopIndex(remark.tIdx)
                // A null restriction means the attribute holds for the whole journey: either end
                // is not found, or the range spans from the first to the last stop. With six
                // stops, positions 0 and 5 give null, while positions 1 and 3 give the range 1..3.
                val restriction = if (b1 == -1 || b2 == -1 || b1 <= 0 && b2 >= journey.stopL.size - 1) null else RestrictionModel(
                    b1, b2, null
                )
                attributes.add(
                    LabeledRange(
                        AttributeModel(
                            remark1.code,
                            remark1.txtN,
                            remark1.prio.toInt()
                        ), restriction
                    )
                )
            }
        }
        // The stop sequence is computed once here; isComplete reports whether it exists, and
        // setStopSequence may replace it later.
        context = RouteConverter().getJourneyPolylines(common, journey)
        // getStopCount never goes below 2, so the list holds departure and arrival even when stopL
        // has fewer entries.
        for (i in 0 until getStopCount()) {
            this.stops.add(getStop(i))
        }
    }

    // HciJourney's styles and subscription flag over the defaults of Journey and ConnectionPart
    override fun getLineStyle(): app.data.LineStyleInfo? = super<HciJourney>.getLineStyle()

    override fun getSecondaryLineStyle(): app.data.LineStyleInfo? = super<HciJourney>.getSecondaryLineStyle()

    override fun isSubscribed(): Boolean = super<HciJourney>.isSubscribed()

    override fun getStopSequence(): StopSequence? {
        return context
    }

    /**
     * Real time counts only when a real-time last passed stop exists and the real-time progress is
     * non-negative; getProgress and getPreviousStop both pick their source by this.
     */
    val hasRealTime: Boolean
        get() = journey.lPassStRT != null && journey.procRT.toInt() >= 0

    override fun getTicketTitle(): String? {
        return if (section.gis != null) section.gis.ctx else null
    }

    override fun getProgress(): Int {
        return if (hasRealTime) journey.procRT else journey.proc
    }

    override fun isValid(): Boolean {
        return super<Journey>.isValid()
    }

    override fun isComplete(): Boolean {
        return context != null
    }

    override fun getNegativeAltitude(): Int {
        return if (section.gis != null && section.gis.negAlt != null) section.gis.negAlt.toInt() else -1
    }

    /**
     * Returns the idx value of the last passed stop as the journey gives it, not a position in
     * stopL, or -1 when there is none.
     */
    override fun getPreviousStop(): Int {
        val lPassStop: HCIJourneyStop?
        if (hasRealTime) {
            lPassStop = journey.lPassStRT
        } else {
            lPassStop = journey.lPassSt
        }
        return if (lPassStop != null && lPassStop.idx != null) lPassStop.idx.toInt() else -1
    }

    override fun getMaximumAltitude(): Int {
        return if (section.gis != null && section.gis.maxAlt != null) section.gis.maxAlt.toInt() else -1
    }

    override fun getChangeDuration(): Int {
        return journey.chgDurR
    }

    override fun getNumbers(): Indexed<String> {
        return productNumbers
    }

    /**
     * True when the section has partial-search context text for the chosen end; getTicketText
     * returns that same text.
     */
    override fun isPartialSearchAvailable(arrival: Boolean): Boolean {
        val text = if (arrival) section.psCtxArrE else section.psCtxDepL
        return text != null
    }

    override fun setStopSequence(stopSequence: StopSequence?) {
        context = stopSequence
    }

    /**
     * Linear search mapping a journey stop idx value to its position in stopL; returns -1 for null
     * or no match.
     */
    fun findStopIndex(index: Int?): Int {
        if (index == null) {
            return -1
        }
        for (i in 0 until journey.stopL.size) {
            if (index == journey.stopL[i].idx) {
                return i
            }
        }
        return -1
    }

    override fun getOperatingDays(): Indexed<TimeRange> {
        return serviceDays
    }

    /**
     * Builds a new HciJourney wrapper on each call; index must be below getParallelTripCount.
     */
    override fun getParallelTrip(index: Int): Trip {
        return HciJourney(section.parJnyL[index] as HCIJourney, common)
    }

    override fun getParallelTripCount(): Int {
        return section.parJnyL.size
    }

    // HCI journey sections carry neither a platform nor a track index.
    override fun getPlatformIndex(): Int = -1

    override fun getTrackIndex(): Int = -1

    override fun getAttributes(): Indexed<Attribute> {
        return attributes
    }

    override fun getDistance(): Int {
        return journey.dist
    }

    override fun getMessage(index: Int): MessageInfo? {
        return messages2[index]
    }

    override fun getMessageCount(): Int {
        return messages2.size
    }

    /**
     * The real-time rating wins unless it is 0, in which case the planned rating is used. Example:
     * chRatingRT 0 and chRatingSoll 4 give UNLIKELY, while 3 and any unlisted value give NO_INFO.
     */
    override fun getChangeRating(): ChangeRating {
        var rating = journey.chRatingRT
        if (rating == 0) {
            rating = journey.chRatingSoll
        }
        return when (rating) {
            1 -> ChangeRating.GUARANTEED
            2 -> ChangeRating.REACHABLE
            4 -> ChangeRating.UNLIKELY
            5 -> ChangeRating.IMPOSSIBLE
            else -> ChangeRating.NO_INFO
        }
    }

    /**
     * Example: 5 journey stops give 5, while 0 or 1 give 2, so departure and arrival are always
     * counted.
     */
    override fun getStopCount(): Int {
        return Math.max(journey.stopL.size - 2, 0) + 2
    }

    override fun getDuration(): Int {
        return HciUtils.hciTimeToMinutes(journey.durS)
    }

    fun getStopList(): List<StopInfo2?> {
        return stops
    }

    override fun getDepartureDate(): DateTime {
        return HciUtils.parseHciDate(connection.date)
    }

    override fun getNames(): Indexed<String> {
        return productNames
    }

    /**
     * From and to points are rebuilt from the connection on each call, like the first and last
     * entries of getStop.
     */
    override fun getFromPoint(): StopInfo2? {
        return StopInfo2.departureAt(connection, common, sectionIndex)
    }

    override fun getLabeled(): Labeled? {
        return sessionState
    }

    override fun getToPoint(): StopInfo2? {
        return StopInfo2.arrivalAt(connection, common, sectionIndex)
    }

    override fun getDeparture(): app.data.DepartureInfo? = getFromPoint()

    override fun getArrival(): app.data.DepartureInfo? = getToPoint()

    override fun getMinimumAltitude(): Int {
        return if (section.gis != null && section.gis.minAlt != null) section.gis.minAlt.toInt() else -1
    }

    override fun getDirections(): Indexed<String>? {
        if (journey.dirTxt != null) {
            val directions = ObservableList<String>()
            directions.add(journey.dirTxt)
            return directions
        } else {
            return null
        }
    }

    /**
     * A section counts as cancelled only when departure dInR or arrival aOutR is explicitly false;
     * a null value is treated as in time.
     */
    override fun getProblemState(): ProblemState {
        if (section.dep.dInR != null && !section.dep.dInR) {
            return ProblemState.CANCEL
        }
        if (section.arr.aOutR != null && !section.arr.aOutR) {
            return ProblemState.CANCEL
        }
        return ProblemState.INTIME
    }

    override fun getPositiveAltitude(): Int {
        return if (section.gis != null && section.gis.posAlt != null) section.gis.posAlt.toInt() else -1
    }

    override fun setLabeled(state: Labeled?) {
        sessionState = state
    }

    override fun getTicketText(arrival: Boolean): String? {
        return if (arrival) section.psCtxArrE else section.psCtxDepL
    }

    /**
     * Index 0 and the last index come from the connection's section departure and arrival; any
     * other index reads the journey stop at the same position in stopL.
     */
    override fun getStop(index: Int): StopInfo2? {
        if (index == 0) {
            return StopInfo2.departureAt(connection, common, sectionIndex)
        } else if (index == getStopCount() - 1) {
            return StopInfo2.arrivalAt(connection, common, sectionIndex)
        } else {
            val section = connection.secL[sectionIndex] as HCIConSection
            // approxDelay falls back to false when the section has no journey.
            val approxDelay = if (section.jny != null) section.jny.approxDelay else false
            return StopInfo2.intermediate(
                common,
                section.jny.stopL[index] as HCIJourneyStop,
                approxDelay
            )
        }
    }

    override fun load(taskFactory: TaskFactory, listener: RequestListener2) {
        // Loading runs a task for this section of the original search request, passing along this
        // journey and the listener.
        taskFactory.createTask(null, searchRequest, sectionIndex, this, listener).execute()
    }

    fun isSupported(): Boolean {
        return true
    }

    fun isFromCache(): Boolean {
        return false
    }
}
