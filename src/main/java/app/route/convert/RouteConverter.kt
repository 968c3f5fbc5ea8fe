/*
 * Converts HCI route and journey results into the app's polyline, traffic-message, route-info and
 * segment models. Most entry points take the first service frame, its GIS route result, and the
 * first section of its first connection, turning any failure on that path into null. Polylines go
 * through getGroupPolylines or getSectionPolylines. These resolve index lists against common.polyL
 * and hand each entry to decodePolyline, which unpacks coordinates, style and pass-point
 * locations. Traffic messages are gathered by collectTrafficMessages and become either MessageInfo
 * items or a SectionStore of locations and colored polylines.
 */
package app.route.convert

import app.data.Attribute
import app.data.MessageInfo
import app.data.Section
import app.data.SectionStore
import app.data.StopEntry
import app.data.StopSequence
import app.hci.HciUtils
import app.journey.HciRouteSegment
import app.journey.JourneyLineStyle
import app.wrap.AttributeModel
import app.wrap.DefaultLineStyleInfo
import app.wrap.message.MessageBuilder
import de.talnolor.data.GeoPoint
import de.talnolor.data.Location
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCIConSection
import de.talnolor.hci.model.HCIConnection
import de.talnolor.hci.model.HCIGisRoute
import de.talnolor.hci.model.HCIGisRouteSegment
import de.talnolor.hci.model.HCIJourney
import de.talnolor.hci.model.HCIJourneyPath
import de.talnolor.hci.model.HCIPolyline
import de.talnolor.hci.model.HCIPolylineGroup
import de.talnolor.hci.model.HCIProductGraph
import de.talnolor.hci.model.HCIResult
import de.talnolor.hci.model.HCIServiceResultFrame
import de.talnolor.hci.model.HCIServiceResult_GisRoute
import de.talnolor.hci.model.HCITrafficMessage
import java.util.ArrayList
import java.util.HashMap
import java.util.Vector

open class RouteConverter {

    /**
     * Walks svcResL[0], then res, conL[0], secL[0] and gis. A null, missing index, failed cast or
     * unexpected element type at any step yields null, because every Throwable is caught; a
     * non-frame first result leaves route null so route!! throws into the catch.
     */
    fun findGisRoute(result: HCIResult): HCIGisRoute? {
        try {
            val frame = result.svcResL!![0]
            var route: HCIServiceResult_GisRoute? = null
            if (frame is HCIServiceResultFrame) {
                route = frame.res as HCIServiceResult_GisRoute?
            }
            val conn = route!!.conL!![0]
            if (conn is HCIConnection) {
                val section = conn.secL!![0]
                if (section is HCIConSection) {
                    return section.gis
                }
            }
        } catch (e: Throwable) {
        }

        return null
    }

    /**
     * Prefers the polyline group of the first section's GIS route. If that group is absent or
     * getGroupPolylines returns null, it falls back to that section's child sections, and any
     * exception returns null.
     */
    open fun extractPolylines(result: HCIResult): StopSequence? {
        try {
            val frame = result.svcResL!![0]
            var route: HCIServiceResult_GisRoute? = null
            if (frame is HCIServiceResultFrame) {
                route = frame.res as HCIServiceResult_GisRoute?
            }
            var hciRoute: HCIGisRoute? = findGisRoute(result)
            var polylines: StopSequence? = null
            if (hciRoute != null && hciRoute.polyG != null) {
                // The group's indexes are resolved against the route result's common lists.
                polylines = getGroupPolylines(route!!.common, hciRoute.polyG!!)
            }
            if (polylines != null) {
                return polylines
            }
            val conn = route!!.conL!![0] as HCIConnection
            val section = conn.secL!![0] as HCIConSection
            return getSectionPolylines(route.common, section.childSecL)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Builds one MessageInfo per collected message, so repeated entries produce repeated items. A
     * null common gives an empty list.
     */
    open fun buildTrafficMessages(route: HCIGisRoute, common: HCICommon?): MutableList<MessageInfo> {
        val result = ArrayList<MessageInfo>()

        if (common != null) {
            for (msg in collectTrafficMessages(route, common)) {
                val builder: MessageBuilder = MessageBuilder()
                // tmid is optional, and the id is set only when it is present, as its string form.
                if (msg.tmid != null) {
                    builder.setId(msg.tmid!!.toString())
                }
                builder.setHead(msg.name)
                builder.setText(msg.desc)
                val icon = HciUtils.getOrNull(common.icoL, msg.icoX)
                // The resolved icon's res becomes the message type; without an icon the type is
                // null.
                builder.setType(if (icon == null) null else icon.res)
                if (msg.tagL != null) {
                    for (tmt in msg.tagL!!) {
                        builder.addTag(tmt.toString())
                    }
                }
                result.add(builder.build())
            }
        }
        return result
    }

    /**
     * Returns null only when no GIS route is found. If fetching common fails, messages are still
     * built, but the list comes out empty because buildTrafficMessages needs common.
     */
    open fun getTrafficMessages(result: HCIResult): MutableList<MessageInfo>? {
        val route = findGisRoute(result)
        if (route == null) {
            return null
        }
        val common = try {
            val res = (result.svcResL!![0] as HCIServiceResultFrame).res as HCIServiceResult_GisRoute?
            res!!.common
        } catch (e: Throwable) {
            null
        }
        return buildTrafficMessages(route, common)
    }

    /**
     * Each non-null duration adds an attribute keyed by its $ name. The arrival zone is added only
     * for a non-empty aZId, and it carries aZUrl and aZName rather than the id. A null route gives
     * an empty list.
     */
    open fun buildRouteInfos(route: HCIGisRoute?): MutableList<Attribute> {
        val l = ArrayList<Attribute>()

        if (route == null) {
            return l
        }
        if (route.durW2C != null) {
            l.add(
                AttributeModel(
                    "\$DUR_W2C",
                    "",
                    0,
                    "\$DUR_W2C",
                    route.durW2C!!
                )
            )
        }
        if (route.durST != null) {
            l.add(
                AttributeModel(
                    "\$DUR_ST",
                    "",
                    0,
                    "\$DUR_ST",
                    route.durST!!
                )
            )
        }
        if (route.durW2D != null) {
            l.add(
                AttributeModel(
                    "\$DUR_W2D",
                    "",
                    0,
                    "\$DUR_W2D",
                    route.durW2D!!
                )
            )
        }
        if (route.aZId != null && route.aZId!!.length > 0) {
            l.add(
                AttributeModel(
                    "\$ZONE_ARR",
                    "",
                    0,
                    "\$ZONE_ARR",
                    route.aZUrl,
                    route.aZName
                )
            )
        }
        return l
    }

    /**
     * Returns null when common is null or no messages are collected. Otherwise each message adds
     * its resolved location, renamed to the message name when it has one, plus its polyline
     * sections colored from the icon background.
     */
    open fun buildTrafficMessageResult(route: HCIGisRoute, common: HCICommon?): SectionStore? {
        if (common == null) {
            return null
        }
        val messages = collectTrafficMessages(route, common)
        if (messages.isNotEmpty()) {
            val locationConverter = HciLocationConverter()
            val locations = Vector<Location>()
            val polylineBuilder: StopSequence.Builder = StopSequence.Builder()

            for (msg in messages) {
                val hciLoc = HciUtils.getOrNull(common.locL, msg.locX)
                if (hciLoc != null) {
                    val loc: Location = locationConverter.convert(hciLoc, common)!!
                    if (msg.name != null) {
                        loc.name = msg.name
                    }
                    locations.add(loc)
                }
                var color: Int? = null
                val icon = HciUtils.getOrNull(common.icoL, msg.icoX)
                if (icon != null) {
                    color = HciUtils.toArgb(icon.bg)
                }

                // When msg.polyG is null, getGroupPolylines fails on g!! internally and returns
                // null, so that message adds no sections.
                val polylines = getGroupPolylines(common, msg.polyG)
                if (polylines != null && !polylines.sectionList.isEmpty()) {
                    for (section in polylines.sectionList) {
                        // Sections are rebuilt with a DefaultLineStyleInfo made from the decoded
                        // style. Its maxIndex takes the icon's ARGB color only when an icon
                        // resolved.
                        val newConfig = DefaultLineStyleInfo(section.style)
                        if (color != null) {
                            newConfig.maxIndex = color
                        }
                        polylineBuilder.addSection(
                            Section(
                                section.points,
                                newConfig
                            )
                        )
                    }
                }

            }

            val polylines = StopSequence(polylineBuilder)

            val r = SectionStore()
            r.locations = locations
            r.stops = polylines
            return r
        }
        return null
    }

    /**
     * Route-level messages come first, then those that each segment's trffMsgXL references in
     * common.trffMsgL, in segment order. Null or out-of-range indexes are skipped, and there is no
     * de-duplication: an index referenced by two segments adds the same message twice.
     */
    fun collectTrafficMessages(
        route: HCIGisRoute,
        common: HCICommon
    ): MutableList<HCITrafficMessage> {
        val result = ArrayList<HCITrafficMessage>()
        if (route.trffMsgL != null) {
            result.addAll(route.trffMsgL!!)
        }

        val routeSegL = route.segL
        if (routeSegL != null) {
            for (i in routeSegL.indices) {
                val s = routeSegL[i]

                val xl = s.trffMsgXL
                if (xl != null) {
                    for (idx in xl.indices) {
                        val ix = xl[idx]
                        if (ix != null && ix >= 0 && ix < common.trffMsgL!!.size) {
                            val tm = common.trffMsgL!![ix]
                            result.add(tm)
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * The path, graph, route and journey helpers differ only in their source object. A missing
     * source or polyG gives null; otherwise the group is decoded against common.
     */
    open fun getPathPolylines(common: HCICommon, path: HCIJourneyPath?): StopSequence? {
        return if (path == null || path.polyG == null) {
            null
        } else getGroupPolylines(common, path.polyG!!)
    }

    open fun getGraphPolylines(common: HCICommon, graph: HCIProductGraph): StopSequence? {
        return if (graph.polyG == null) {
            null
        } else getGroupPolylines(common, graph.polyG!!)
    }

    open fun getRoutePolylines(common: HCICommon, route: HCIGisRoute?): StopSequence? {
        return if (route == null || route.polyG == null) {
            null
        } else getGroupPolylines(common, route.polyG!!)
    }

    open fun getJourneyPolylines(common: HCICommon, journey: HCIJourney?): StopSequence? {
        return if (journey == null || journey.polyG == null) {
            null
        } else getGroupPolylines(common, journey.polyG!!)
    }

    /**
     * Works all-or-nothing: if any section lacks a GIS polyline group or has an empty polyXL, the
     * whole result is null. Polylines that decode to null are skipped, and an index outside
     * common.polyL throws to the caller.
     */
    open fun getSectionPolylines(
        common: HCICommon,
        sections: MutableList<HCIConSection>?
    ): StopSequence? {
        if (sections == null || sections.size == 0) {
            return null
        }
        val b: StopSequence.Builder = StopSequence.Builder()

        for (hciSection in sections) {
            if (hciSection.gis == null || hciSection.gis!!.polyG == null || hciSection.gis!!.polyG!!.polyXL.isEmpty()) {
                return null
            }
            for (polyIdx in hciSection.gis!!.polyG!!.polyXL) {
                val hp = common.polyL[polyIdx]
                val section = decodePolyline(common, hp)
                if (section != null) {
                    b.addSection(section)
                }
            }
        }

        return StopSequence(b)
    }

    /**
     * Decodes each referenced polyline in polyXL order and attaches the converted viewAlternatives
     * as reservations. A null group or any exception, such as a bad index or a failed graph
     * conversion, returns null rather than a partial sequence.
     */
    fun getGroupPolylines(common: HCICommon, g: HCIPolylineGroup?): StopSequence? {
        try {
            val b: StopSequence.Builder = StopSequence.Builder()
            for (polyIdx in g!!.polyXL) {
                val hp = common.polyL[polyIdx]
                val section: Section? = decodePolyline(common, hp)
                if (section != null) {
                    b.addSection(section)
                }
            }
            val graphs = HciUtils.convertGraphs(g.viewAlternatives, common)
            b.reservations = graphs
            return StopSequence(b)
        } catch (th: Exception) {
            return null
        }
    }

    /**
     * Returns null for a missing polyline or crdEncYX. The style is built from the optional
     * draw-style index.
     */
    fun decodePolyline(common: HCICommon, poly: HCIPolyline?): Section? {
        try {
            if (poly == null || poly.crdEncYX == null) return null

            val ldrawStyle = HciUtils.getOrNull(common.lDrawStyleL, poly.lDrawStyleX)
            val style = JourneyLineStyle(common, ldrawStyle, null)

            val encoded = poly.crdEncYX
            val points: ArrayList<GeoPoint>?
            if (encoded != null && encoded != "") {
                points = ArrayList()
                var index = 0
                var lat = 0
                var lon = 0

                // Each coordinate is a zigzag-encoded delta, stored in 5-bit chunks offset by 63;
                // a chunk value of 32 or more means another chunk follows.
                while (index < encoded.length) {
                    var result = 0
                    var shift = 0
                    var chunk: Int
                    do {
                        // A string that ends in the middle of a value throws here, and the catch
                        // turns the whole section into null.
                        chunk = encoded[index++].code - 63
                        result = result or ((chunk and 0x1f) shl shift)
                        shift += 5
                    } while (chunk >= 32)
                    // The low bit selects the sign. For example, a single chunk of 3 gives result
                    // 3, which is odd, so the delta is (3 shr 1).inv() = -2, while result 4 gives
                    // +2. Deltas accumulate from 0, so each point is relative to the one before.
                    lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

                    result = 0
                    shift = 0
                    do {
                        chunk = encoded[index++].code - 63
                        result = result or ((chunk and 0x1f) shl shift)
                        shift += 5
                    } while (chunk >= 32)
                    lon += if (result and 1 != 0) (result shr 1).inv() else result shr 1

                    // Coordinates are stored in GeoPoint multiplied by 10.
                    points.add(GeoPoint(lat * 10, lon * 10))
                }
            } else {
                points = null
            }

            // ppLocRefL must be present; if it is null, the !! throws and the catch returns null
            // for the whole section.
            val ppLocRefL = poly.ppLocRefL!!
            val map = HashMap<Int, Location?>()
            val locationConverter = HciLocationConverter()

            for (locRef in ppLocRefL) {
                val hciLoc = HciUtils.getOrNull(common.locL, locRef.locX)
                val loc: Location? = locationConverter.convert(hciLoc, common)
                // Refs without a ppIdx are dropped. A repeated ppIdx keeps the last location, and
                // a location that fails to convert is stored as null.
                if (locRef.ppIdx != null) {
                    map.put(locRef.ppIdx!!, loc)
                }
            }

            val result = Section(points, style)
            result.locations = map
            return result
        } catch (th: Throwable) {
            return null
        }
    }

    /**
     * Wraps each segment in an HciRouteSegment. Null or empty input, or a failure in any wrap,
     * gives null rather than a partial vector.
     */
    open fun toRouteSegments(l: MutableList<HCIGisRouteSegment>?, common: HCICommon): Vector<StopEntry>? {
        try {
            if (l != null && l.size > 0) {
                val segments = Vector<StopEntry>()
                for (segment in l) {
                    segments.addElement(HciRouteSegment(segment, common))
                }
                return segments
            }
        } catch (th: Throwable) {
        }
        return null
    }

    /**
     * Follows the same path as findGisRoute but returns the first section's segment list. A
     * section without gis throws, and the catch turns that into null.
     */
    open fun getRouteSegments(result: HCIResult): Vector<StopEntry>? {
        try {
            val frame = result.svcResL!![0]
            var route: HCIServiceResult_GisRoute? = null
            if (frame is HCIServiceResultFrame) {
                route = frame.res as HCIServiceResult_GisRoute?
            }
            val conn = route!!.conL!![0]
            if (conn is HCIConnection) {
                val section = conn.secL!![0]
                if (section is HCIConSection) {
                    if (section.gis!!.segL != null) {
                        return toRouteSegments(
                            section.gis!!.segL,
                            route.common
                        )
                    }
                }
            }
        } catch (th: Throwable) {
        }
        return null
    }
}
