/*
 * Builds JOURNEY_GEO_POS service requests, either for journeys inside a rectangular area or for
 * journeys around a start coordinate. The area request copies the search rectangle, optional time,
 * limits, journey filters, train position mode and real-time flag from JourneySearchParams. A
 * journey or connection filter takes precedence and suppresses the station and product filters.
 * Both methods end in createServiceRequest from ServiceRequestBuilder.
 */
package app.request2

import android.text.TextUtils
import app.request.tariff.TariffRequestProvider
import app.route.convert.GeoRequestBuilder
import app.hci.HciUtils
import app.search.task.JourneySearchParams
import app.util2.AuthConfig
import app.util2.ProductFilterState
import app.util2.StopDisplayInfo
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.hci.model.HCICoord
import de.talnolor.hci.model.HCIGeoRect
import de.talnolor.hci.model.HCIGeoRing
import de.talnolor.hci.model.HCIJourneyFilter
import de.talnolor.hci.model.HCIJourneyFilterMode
import de.talnolor.hci.model.HCIJourneyFilterType
import de.talnolor.hci.model.HCIJourneyTrainPosMode
import de.talnolor.hci.model.HCIRequest
import de.talnolor.hci.model.HCIServiceMethod
import de.talnolor.hci.model.HCIServiceRequest_JourneyGeoPos
import java.util.LinkedList

open class JourneyGeoRequestClient(
    version: String,
    language: String,
    authentication: AuthConfig,
    configuration: ProductFilterState,
    client: StopDisplayInfo,
    tariffProvider: TariffRequestProvider
) : ServiceRequestBuilder(version, language, authentication, configuration, client, tariffProvider) {

    var converter: GeoRequestBuilder = GeoRequestBuilder()

    fun buildJourneyGeoPosRequest(searchParams: JourneySearchParams): HCIRequest {
        val req = HCIServiceRequest_JourneyGeoPos()
        val area = searchParams.searchArea

        // The rectangle is given by its lower-left and upper-right corners of the search area.
        val rect = HCIGeoRect()
        rect.setLlCrd(HciUtils.toHciCoord(area.lowerLeft))
        rect.setUrCrd(HciUtils.toHciCoord(area.upperRight))

        req.setRect(rect)

        val requestTime = searchParams.requestTime
        // Time and date are both set only when a request time is given; otherwise neither is sent.
        if (requestTime != null) {
            req.setTime(HciUtils.toHciTime(requestTime, true))
            req.setDate(HciUtils.formatHciDate(requestTime))
        }

        val maxJourneys = searchParams.maxJourneys

        // A zero or negative maxJourneys leaves the limit unset.
        if (maxJourneys > 0) {
            req.setMaxJny(maxJourneys)
        }

        var journeyFilterAllowed = true
        val journey = searchParams.journey
        val connection = searchParams.connection
        val products = searchParams.products
        val stations = searchParams.stations
        // The filter list is built only when one of these four is present; attributes alone do not
        // trigger it, so a search with only attributes sends no filter at all.
        if (connection != null || journey != null || !TextUtils.isEmpty(products) || !TextUtils.isEmpty(stations)) {
            val filters: MutableList<HCIJourneyFilter> = LinkedList()
            // Precedence is journey, then stations (only when no connection), then connection; a
            // journey makes the connection ignored entirely.
            if (journey != null) {
                val journeyFilter = HCIJourneyFilter()
                journeyFilter.setType(HCIJourneyFilterType.JID)
                journeyFilter.setMode(HCIJourneyFilterMode.INC)
                journeyFilter.setValue(journey.tripInfo.id)
                filters.add(journeyFilter)

                // => ignore other parameters like stationfilter
                journeyFilterAllowed = false
            } else if (connection == null) {
                // Station filter is reached only when neither journey nor connection is set.
                if (!TextUtils.isEmpty(stations)) {
                    val journeyFilter = HCIJourneyFilter()
                    journeyFilter.setType(HCIJourneyFilterType.STATIONS)
                    journeyFilter.setMode(HCIJourneyFilterMode.INC)
                    journeyFilter.setValue(stations)
                    filters.add(journeyFilter)
                }
            } else {
                // connection contains everything we need

                val journeyFilter = HCIJourneyFilter()
                journeyFilter.setType(HCIJourneyFilterType.CTX_RECON)
                journeyFilter.setMode(HCIJourneyFilterMode.INC)
                // The connection is filtered by its reconstruction key.
                journeyFilter.setValue(connection.reconstructionKey)
                filters.add(journeyFilter)

                // => ignore other parameters like stationfilter
                journeyFilterAllowed = false
            }

            // other conditions are only allowed if no connection / trip
            // id is set
            if (journeyFilterAllowed) {
                // Products use BIT mode, unlike the other filters, which use INC. Example: journey
                // plus products plus attributes yields JID and ATTRJ filters, with products
                // dropped.
                if (!TextUtils.isEmpty(products)) {
                    val journeyFilter = HCIJourneyFilter()
                    journeyFilter.setType(HCIJourneyFilterType.PROD)
                    journeyFilter.setMode(HCIJourneyFilterMode.BIT)
                    journeyFilter.setValue(products)
                    filters.add(journeyFilter)
                }
            }

            val attributes = searchParams.attributes
            // Attributes are added whatever the journey or connection, once the list exists.
            if (!TextUtils.isEmpty(attributes)) {
                val journeyFilter = HCIJourneyFilter()
                journeyFilter.setType(HCIJourneyFilterType.ATTRJ)
                journeyFilter.setMode(HCIJourneyFilterMode.INC)
                journeyFilter.setValue(attributes)
                filters.add(journeyFilter)
            }
            // The list may still be empty here, for example when only a connection or stations
            // check passed but stations was empty.
            req.setJnyFltrL(filters)
        }
        val perSize = searchParams.perSize
        val perStep = searchParams.perStep
        // Period size and step are sent only as a pair, and only when both are positive.
        if (perSize > 0 && perStep > 0) {
            req.setPerSize(perSize)
            req.setPerStep(perStep)
        }
        val zugPosMode = searchParams.zugPosMode
        // Each known mode maps to the HCI mode of the same name; any other value, including null,
        // leaves the train position mode unset.
        if (zugPosMode == TalnolorDataTypes.ZugPosMode.CALC) {
            req.setTrainPosMode(HCIJourneyTrainPosMode.CALC)
        } else if (zugPosMode == TalnolorDataTypes.ZugPosMode.CALC_REPORT) {
            req.setTrainPosMode(HCIJourneyTrainPosMode.CALC_REPORT)
        } else if (zugPosMode == TalnolorDataTypes.ZugPosMode.CALC_FOR_REPORT) {
            req.setTrainPosMode(HCIJourneyTrainPosMode.CALC_FOR_REPORT)
        } else if (zugPosMode == TalnolorDataTypes.ZugPosMode.CALC_FOR_REPORT_START) {
            req.setTrainPosMode(HCIJourneyTrainPosMode.CALC_FOR_REPORT_START)
        } else if (zugPosMode == TalnolorDataTypes.ZugPosMode.CALC_ONLY) {
            req.setTrainPosMode(HCIJourneyTrainPosMode.CALC_ONLY)
        } else if (zugPosMode == TalnolorDataTypes.ZugPosMode.REPORT_ONLY) {
            req.setTrainPosMode(HCIJourneyTrainPosMode.REPORT_ONLY)
        } else if (zugPosMode == TalnolorDataTypes.ZugPosMode.REPORT_ONLY_WITH_STOPS) {
            req.setTrainPosMode(HCIJourneyTrainPosMode.REPORT_ONLY_WITH_STOPS)
        }

        // The real-time flag is set on every request, whether true or false.
        req.setOnlyRT(searchParams.onlyRealtime)
        return createServiceRequest(req, HCIServiceMethod.JOURNEY_GEO_POS)
    }

    /**
     * Builds a ring search around the start location, without the rectangle, time, filters or
     * train position mode used by buildJourneyGeoPosRequest.
     */
    fun buildGeoRingRequest(searchParams: JourneySearchParams): HCIRequest {
        // A missing start location fails fast with IllegalArgumentException before any request
        // object is built.
        val startLocation = searchParams.startLocation ?: throw IllegalArgumentException("parameter may not be null")
        val geoRing = HCIGeoRing()
        geoRing.setMaxDist(-1)
        val coord = HCICoord()
        // Coordinates are copied directly into HCICoord rather than through HciUtils.toHciCoord as
        // in the rectangle request.
        coord.setX(startLocation.x)
        coord.setY(startLocation.y)
        geoRing.setCCrd(coord)
        val request = HCIServiceRequest_JourneyGeoPos()
        // The ring request always asks for at most 15 journeys.
        request.setMaxJny(15)
        request.setRing(geoRing)
        return createServiceRequest(request, HCIServiceMethod.JOURNEY_GEO_POS)
    }

}
