package app.route.convert

import app.data.Mover
import app.journey.HciJourneyDetail
import de.talnolor.hci.model.HCIResult
import de.talnolor.hci.model.HCIServiceResult_JourneyGeoPos
import de.talnolor.hci.model.HCIServiceResult_JourneyMatch

/**
 * The converter that app.request2.JourneyGeoRequestClient holds for its geo requests: it turns the
 * journeys of a journey match or journey position answer into movers.
 */
class GeoRequestBuilder {

    /**
     * @return one mover per journey of every journey match or journey position frame, in the
     *         answer's order; frames of other services are skipped
     */
    fun convert(result: HCIResult): List<Mover> {
        val movers = mutableListOf<Mover>()
        for (frame in result.svcResL) {
            when (val res = frame.res) {
                is HCIServiceResult_JourneyMatch ->
                    res.jnyL.forEach { movers.add(HciJourneyDetail(it, res.common, res.fpB, res.fpE, null)) }
                is HCIServiceResult_JourneyGeoPos ->
                    res.jnyL.forEach { movers.add(HciJourneyDetail(it, res.common, res.fpB, res.fpE, null)) }
            }
        }
        return movers
    }
}
