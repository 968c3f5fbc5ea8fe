/*
 * Wraps the section at sectionIndex in connection.secL and exposes it through the TrainPart and
 * TicketInfo getters. The constructor does all the building: it collects messages from the section
 * and its gis part, turns child sections and gis remarks into attributes, and, when gis is
 * present, uses a RouteConverter to fill route segments, the polyline, the route product, traffic
 * messages, route infos and the section store. Most getters read section.gis directly and fall
 * back to -1, null or a default style when it is absent. Departure and arrival markers are rebuilt
 * from connection, common and sectionIndex on every read.
 */
package app.journey

import android.text.TextUtils
import app.hci.HciUtils
import app.config.ConfigStore
import app.data.Attribute
import app.data.DepartureInfo
import app.data.Indexed
import app.data.LineKey
import app.data.LineStyleInfo
import app.data.MessageContainer
import app.data.MessageInfo
import app.data.SectionStore
import app.data.StopEntry
import app.data.StopSequence
import app.data.TrainPart
import app.data.TripInfo
import app.listener2.RequestListener2
import app.wrap.AttributeModel
import app.wrap.ObservableList
import app.http.TaskFactory
import app.route.convert.RouteConverter
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCIConSection
import de.talnolor.hci.model.HCIConSectionType
import de.talnolor.hci.model.HCIConnection
import de.talnolor.hci.model.HCIGisRoute
import de.talnolor.hci.model.HCIRemarkType
import java.util.Locale
import java.util.Vector

open class ConnectionSection : TrainPart, TicketInfo {
    @JvmField val host: HciConnection
    @JvmField val connection: HCIConnection
    @JvmField val common: HCICommon
    @JvmField val section: HCIConSection
    @JvmField var messages: MutableList<MessageInfo>
    @JvmField val sectionIndex: Int
    @JvmField var attributes: ObservableList<Attribute>
    @JvmField var route: TripInfo? = null
    @JvmField var geoInfo: SectionStore? = null
    /**
     * How many attributes the last replaceAttributes call appended; they are the tail of
     * attributes and are removed by the next call.
     */
    @JvmField var addedCount = 0
    /**
     * Writes straight into the section's gis object, so the altitude getters below return these
     * values afterwards; with no gis nothing is stored.
     */
    fun setAltitudes(minAlt: Int, maxAlt: Int, posAlt: Int, negAlt: Int) {
        if (section.gis == null) {
            return
        }
        section.gis!!.minAlt = minAlt
        section.gis!!.maxAlt = maxAlt
        section.gis!!.posAlt = posAlt
        section.gis!!.negAlt = negAlt
    }

    fun replaceAttributes(newAttributes: List<Attribute>) {
        // remove the attributes added by the previous call, then append the new ones
        for (i in 0 until addedCount) attributes.items.removeAt(attributes.items.size - 1)
        for (i in newAttributes.indices) attributes.add(newAttributes[i])
        addedCount = newAttributes.size
    }

    fun addMessages(moreMessages: List<MessageInfo>) {
        messages.addAll(moreMessages)
    }

    /**
     * Returns the same gis ctx as getGisContext.
     */
    override fun getTicketTitle(): String? {
        return if (section.gis != null) section.gis!!.ctx else null
    }

    @JvmField var parentRef: StopSequence? = null

    override fun getStopSequence(): StopSequence? = parentRef

    override fun setStopSequence(value: StopSequence?) {
        parentRef = value
    }

    /**
     * True once a polyline has been set, either by the constructor or through setStopSequence.
     */
    override fun isComplete(): Boolean {
        return parentRef != null
    }

    @JvmField var extraSections: Vector<StopEntry>? = null

    override fun getEntries(): Vector<StopEntry>? = extraSections

    override fun setEntries(entries: Vector<StopEntry>?) {
        extraSections = entries
    }

    override fun getGisContext(): String? {
        return if (section.gis != null) section.gis!!.ctx else null
    }

    fun hasExtraSections(): Boolean {
        return extraSections != null
    }

    /**
     * -1 stands for no value here and in the other altitude getters.
     */
    override fun getNegativeAltitude(): Int {
        return if (section.gis != null && section.gis!!.negAlt != null) section.gis!!.negAlt else -1
    }

    override fun getMaximumAltitude(): Int {
        return if (section.gis != null && section.gis!!.maxAlt != null) section.gis!!.maxAlt else -1
    }

    /**
     * The change duration comes from the jny part; a section without one reports 0.
     */
    override fun getChangeDuration(): Int {
        return if (section.jny != null) section.jny!!.chgDurR else 0
    }

    /**
     * partial true selects psCtxArrE and false selects psCtxDepL; isPartialSearchAvailable tests
     * the same two fields.
     */
    override fun getTicketText(partial: Boolean): String? {
        return if (partial) section.psCtxArrE else section.psCtxDepL
    }

    override fun isPartialSearchAvailable(partial: Boolean): Boolean {
        return if (partial) section.psCtxArrE != null else section.psCtxDepL != null
    }

    /**
     * Hands host, the section index and this section to a new task and starts it; results go to
     * listener.
     */
    override fun load(taskFactory: TaskFactory, listener: RequestListener2) {
        taskFactory.createTask(null, host, sectionIndex, this, listener).execute()
    }

    /**
     * Without a route product a ProductIcon with both values null is returned, never null.
     */
    override fun getLineKey(): LineKey {
        return if (route != null) route!!.lineKey else ProductIcon(null, null)
    }

    /**
     * Looks up each remark index from gis.rRefL in common.remL and is true on the first type A
     * remark whose code lowercases to "indoor", so "Indoor" or "INDOOR" also match.
     */
    fun isIndoor(): Boolean {
        if (section.gis == null) return false
        val remarks = section.gis!!.rRefL ?: return false
        for (i in 0 until remarks.size) {
            val rem = common.remL[remarks[i]]
            if (rem.type == HCIRemarkType.A && rem.code != null && "indoor" == rem.code.lowercase(Locale.getDefault())) {
                return true
            }
        }
        return false
    }

    /**
     * A distance of 0 is treated as missing and reported as -1.
     */
    override fun getDistance(): Int {
        return if (section.gis != null && section.gis!!.dist != 0) section.gis!!.dist else -1
    }

    override fun getAttributes(): Indexed<Attribute> {
        return attributes
    }

    override fun getMessage(i: Int): MessageInfo {
        return messages[i]
    }

    override fun getMessageCount(): Int {
        return messages.size
    }

    override fun getSectionStore(): SectionStore? {
        return geoInfo
    }

    override fun getName(): String? {
        return if (route != null) route!!.name else null
    }

    override fun getChangeRating(): TalnolorDataTypes.ChangeRating {
        return TalnolorDataTypes.ChangeRating.NO_INFO
    }

    /**
     * durR is used when set, otherwise durS, each converted with hciTimeToMinutes; -1 when neither
     * exists.
     */
    override fun getDuration(): Int {
        return if (section.gis != null && section.gis!!.durR != null) {
            HciUtils.hciTimeToMinutes(section.gis!!.durR)
        } else if (section.gis != null && section.gis!!.durS != null) {
            HciUtils.hciTimeToMinutes(section.gis!!.durS)
        } else -1
    }

    /**
     * A new list on every read: the departure marker, then the extra segments if any, then the
     * arrival marker, so it always holds at least two entries.
     */
    val allSections: List<MessageContainer>
        get() {
            val ret = ArrayList<MessageContainer>()
            ret.add(startMarker)
            if (extraSections != null) ret.addAll(extraSections!!)
            ret.add(endMarker)
            return ret
        }

    /**
     * Uses sumLDrawStyleX for the primary style; getSecondaryLineStyle uses resLDrawStyleX with
     * the same prodX.
     */
    override fun getLineStyle(): LineStyleInfo {
        return if (section.gis != null) createStyle(section.gis!!.sumLDrawStyleX, section.gis!!.prodX) else JourneyLineStyle()
    }

    override fun getDeparture(): DepartureInfo = startMarker

    override fun getArrival(): DepartureInfo = endMarker

    val endMarker: DepartureInfo
        get() = StopInfo2.arrivalAt(connection, common, sectionIndex)
    val startMarker: DepartureInfo
        get() = StopInfo2.departureAt(connection, common, sectionIndex)

    override fun getMinimumAltitude(): Int {
        return if (section.gis != null && section.gis!!.minAlt != null) section.gis!!.minAlt else -1
    }

    override fun getSecondaryLineStyle(): LineStyleInfo {
        return if (section.gis != null) createStyle(section.gis!!.resLDrawStyleX, section.gis!!.prodX) else JourneyLineStyle()
    }

    /**
     * Both indexes are resolved through HciUtils.getOrNull against common.lDrawStyleL and
     * common.prodL before building the style.
     */
    fun createStyle(styleX: Int?, prodX: Int?): LineStyleInfo {
        return JourneyLineStyle(common, HciUtils.getOrNull(common.lDrawStyleL, styleX), HciUtils.getOrNull(common.prodL, prodX))
    }

    override fun getPositiveAltitude(): Int {
        return if (section.gis != null && section.gis!!.posAlt != null) section.gis!!.posAlt else -1
    }

    // HCI sections carry neither a platform nor a track index.
    override fun getPlatformIndex(): Int = -1

    override fun getTrackIndex(): Int = -1

    override fun isHidden(): Boolean {
        return section.hide
    }

    fun hasContext(): Boolean {
        return section.gis != null && !TextUtils.isEmpty(section.gis!!.ctx)
    }

    override fun isCancelled(): Boolean {
        return false
    }

    /** Walks and transfers, as the navigation's walk cards count them. */
    override fun isWalk(): Boolean {
        // Both WALK and TRANSFER count as walks.
        return getGisType() == TalnolorDataTypes.IVGisType.WALK || getGisType() == TalnolorDataTypes.IVGisType.TRANSFER
    }

    /**
     * Maps the listed HCI section types one to one; every other type gives UNKNOWN.
     */
    override fun getGisType(): TalnolorDataTypes.IVGisType {
        return if (section.type == HCIConSectionType.TRSF) {
            TalnolorDataTypes.IVGisType.TRANSFER
        } else if (section.type == HCIConSectionType.WALK) {
            TalnolorDataTypes.IVGisType.WALK
        } else if (section.type == HCIConSectionType.BIKE) {
            TalnolorDataTypes.IVGisType.BIKE
        } else if (section.type == HCIConSectionType.KISS) {
            TalnolorDataTypes.IVGisType.KISSRIDE
        } else if (section.type == HCIConSectionType.PARK) {
            TalnolorDataTypes.IVGisType.PARKRIDE
        } else if (section.type == HCIConSectionType.TAXI) {
            TalnolorDataTypes.IVGisType.TAXI
        } else if (section.type == HCIConSectionType.TETA) {
            TalnolorDataTypes.IVGisType.TETA
        } else if (section.type == HCIConSectionType.DEVI) {
            TalnolorDataTypes.IVGisType.DEVIATION
        } else if (section.type == HCIConSectionType.CHKI) {
            TalnolorDataTypes.IVGisType.CHECKIN
        } else if (section.type == HCIConSectionType.CHKO) {
            TalnolorDataTypes.IVGisType.CHECKOUT
        } else TalnolorDataTypes.IVGisType.UNKNOWN
    }

    companion object {
        @JvmStatic
        fun buildRoute(common: HCICommon, route: HCIGisRoute?): TripInfo? {
            if (route == null) return null
            val prod = HciUtils.getOrNull(common.prodL, route.prodX)
            return if (prod != null) Product2(prod, common) else null
        }
    }

    /**
     * The section is taken by index from connection.secL, so sectionIndex must be within that
     * list. Messages and the attribute list are set up before the child loop and gis block, which
     * add to both.
     */
    constructor(host: HciConnection, connection: HCIConnection, common: HCICommon, sectionIndex: Int) {
        messages = ArrayList()
        this.common = common
        this.connection = connection
        this.host = host
        this.sectionIndex = sectionIndex
        section = connection.secL[sectionIndex]
        HciUtils.addMessages(messages, section.msgL, common, false, null)
        if (section.gis != null) {
            HciUtils.addMessages(messages, section.gis!!.msgL, common, false, null)
        }
        attributes = ObservableList()
        // each section can be made of many parts
        for (i in section.childSecL.indices) {
            val child = section.childSecL[i]
            // Children whose gis yields no product add no attribute.
            val tuple = buildRoute(common, child.gis)
            if (tuple != null) {
                // with "baim" configured, show the walk remarks and distance instead of the line name
                if (ConfigStore.getInstance().values.containsKey("baim")) {
                    // Joins the child's remark texts with ", ", so remarks "A" and "B" give "A,
                    // B"; walkDist stays empty when the distance is 0.
                    val walkText = StringBuilder()
                    if (child.gis != null && child.gis!!.rRefL != null) {
                        for (rref in child.gis!!.rRefL) {
                            if (walkText.isNotEmpty()) walkText.append(", ")
                            walkText.append(common.remL[rref].txtN)
                        }
                    }
                    var walkDist = ""
                    if (child.gis != null && child.gis!!.dist != 0) walkDist = child.gis!!.dist.toString()

                    attributes.add(AttributeModel(tuple.lineKey.code, walkText.toString(), -1,
                        "\$WALK_TEXT", walkText.toString(),
                        "\$DIST", walkDist
                    ))
                } else
                    attributes.add(AttributeModel(tuple.lineKey.code, tuple.lineKey.name, -1))
            }
        }
        // Every gis remark becomes an attribute of icon resource, text and priority; the icon is
        // left empty for DEVIATION sections or when icoX finds no icon.
        if (section.gis != null && section.gis!!.rRefL != null) {
            for (rref in section.gis!!.rRefL) {
                val desc = HciUtils.getOrNull(common.icoL, common.remL[rref].icoX)
                attributes.add(AttributeModel(
                    if (getGisType() != TalnolorDataTypes.IVGisType.DEVIATION && desc != null) desc.res else "",
                    common.remL[rref].txtN, common.remL[rref].prio
                ))
            }
        }
        if (section.gis != null) {
            val routeConverter = RouteConverter()
            extraSections = routeConverter.toRouteSegments(section.gis!!.segL, common)
            parentRef = routeConverter.getRoutePolylines(common, section.gis!!)
            route = buildRoute(common, section.gis)
            addMessages(routeConverter.buildTrafficMessages(section.gis!!, common))
            // addedCount is still 0 at this point, so this only appends the route infos and
            // records their count for later replacement.
            replaceAttributes(routeConverter.buildRouteInfos(section.gis!!))
            geoInfo = routeConverter.buildTrafficMessageResult(section.gis!!, common)
        }
        // Without a route polyline, the child sections' polylines are the section's.
        if (!isComplete()) {
            // With no child sections parentRef stays null and isComplete remains false.
            val cnn = section.childSecL.size
            if (cnn > 0) {
                val line = RouteConverter().getSectionPolylines(common, section.childSecL)
                parentRef = line
            }
        }
    }
}
