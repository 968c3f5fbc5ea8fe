/*
 * Resolves a set of search inputs into locations on a background task and reports them through a
 * listener forwarder. When the device is offline, load only schedules an error result for
 * subscribers; otherwise it hands a LocationTask to the executor. The task queries each input in
 * turn, repeats the query once when the only hit still needs refining, and concatenates all hits.
 * Each query goes either to a geo-feature service for a rectangle spanned by two points or to a
 * request built by LocationRequestBuilder, whose response is converted with or without nearby
 * results.
 */
package app.search.resolve.task

import android.content.Context
import app.hci.HciUtils
import app.request.ContextAsyncRequest
import app.request.RequestListener2
import app.request.RequestResult
import app.request.TaskExecutor
import app.hci.request.AppSupport
import app.hci.request.HciTransport
import app.request2.LocationRequestBuilder
import app.request2.RequestClient
import app.util2.AppUtils
import de.talnolor.android.R
import de.talnolor.data.GeoPoint
import de.talnolor.data.Location
import de.talnolor.hci.model.HCICoord
import de.talnolor.hci.model.HCIGeoRect
import de.talnolor.hci.model.HCIGeoSelection
import de.talnolor.hci.model.HCIIcon
import de.talnolor.hci.model.HCIMessageTagType
import de.talnolor.hci.model.HCIRemark
import de.talnolor.hci.model.HCIRequest
import de.talnolor.hci.model.HCIResult
import de.talnolor.hci.model.HCIServiceMethod
import de.talnolor.hci.model.HCIServiceRequest_GeoFeatureGeoPos
import de.talnolor.hci.model.HCIServiceResult_GeoFeatureGeoPos

/**
 * Loads the locations for the given search inputs in background
 */
open class NearbyLocationLoader(val context: Context, vararg requests: SearchInput) : MultiSearchBase() {
    val requests: Array<out SearchInput>

    init {
        this.requests = requests
    }

    /**
     * The error code depends only on network state, NONE when connected and DEVICE_OFFLINE
     * otherwise, and no message or payload is set.
     */
    override fun createResult(): RequestResult {
        return RequestResult(
            if (AppUtils.isNetworkConnected(context)) RequestResult.ErrorCode.NONE else RequestResult.ErrorCode.DEVICE_OFFLINE,
            null,
            null
        )
    }

    override fun execute() {
        load(getExecutor())
    }

    open fun load(taskExecutor: TaskExecutor) {
        val result: RequestResult = createResult()
        // An offline device never starts the task, so this task's callback gets no
        // onLocationsFound or onComplete in that case.
        if (result.isError) {
            // Only deliver error results to subscriptions!
            HciUtils.scheduleSubscriptionCall(Broadcaster(), result)
        } else {
            taskExecutor.execute(LocationTask())
        }
    }

    open inner class LocationTask : ContextAsyncRequest<Any>(context) {
        var callback: ListenerForwarder = ListenerForwarder()
        /**
         * Delivers the list built by loadData first and signals completion afterwards, in that
         * order.
         */
        override fun onResult(result: Any) {
            // The unchecked cast relies on loadData returning a list of locations.
            val locations = result as List<Location>
            callback.onLocationsFound(locations)
            callback.onComplete()
        }

        override fun loadData(): Any {
            val locations: MutableList<Location> = ArrayList()
            // Inputs are queried one after another, so the results keep input order: two inputs
            // with 3 and 2 hits give a list of 5, with the first input's hits first.
            for (request in requests) {
                var cLocs: List<Location> =
                    fetchLocations(request, callback)
                // A single location that still has to be refined is searched again
                if (cLocs.size == 1 && cLocs[0].isToRefine()) {
                    // The retry copies the input and swaps in the unrefined location, and its
                    // result replaces the single hit instead of being added to it.
                    val newRequest: SearchInput = SearchInput(request)
                    newRequest.location = cLocs[0]
                    cLocs = fetchLocations(newRequest, callback)
                }
                locations.addAll(cLocs)
            }
            return locations
        }

        override fun onCancelled() {
            callback.onCancel()
        }

        override fun onError(e: Exception?) {
            if (AppUtils.isDebugBuild()) {
                e!!.printStackTrace()
            }
            // Failures reach the callback as CGI_FAIL, carrying the exception message.
            callback.onError2(RequestResult(RequestResult.ErrorCode.CGI_FAIL, e!!.message, null))
        }

        fun fetchLocations(request: SearchInput, listener: RequestListener2?): List<Location> {
            val context = this@NearbyLocationLoader.context
            // useBoundingBox selects the geo-feature rectangle query; all other inputs take the
            // builder path below.
            if (request.useBoundingBox) {
                val client = RequestClient(
                    AppUtils.getHciVersion(),
                    context.getResources().getString(R.string.haf_config_language_key3),
                    AppSupport.createAuthConfig(),
                    AppSupport.createConfigOptions(),
                    AppSupport.createClientInfo(context)
                )
                // Load all locations in a bounding box
                val box: HCIGeoRect = HCIGeoRect()
                // startPoint becomes the lower-left corner and endPoint the upper-right corner,
                // both as longitude and latitude in millionths of a degree; the points are used as
                // given, with no swapping.
                val lowerLeft: HCICoord = HCICoord()
                val startGeoPos: GeoPoint = request.startPoint
                lowerLeft.setX(startGeoPos.getLongitudeE6())
                lowerLeft.setY(startGeoPos.getLatitudeE6())
                box.setLlCrd(lowerLeft)
                val upperRight: HCICoord = HCICoord()
                val endPos: GeoPoint = request.endPoint
                upperRight.setX(endPos.getLongitudeE6())
                upperRight.setY(endPos.getLatitudeE6())
                box.setUrCrd(upperRight)
                val geoSelection: HCIGeoSelection = HCIGeoSelection()
                geoSelection.setRect(box)
                val servReqGeo: HCIServiceRequest_GeoFeatureGeoPos =
                    HCIServiceRequest_GeoFeatureGeoPos()
                servReqGeo.setGeoSelect(geoSelection)
                val maxDistance = request.maxDistance
                // A value of zero or less leaves the result limit unset.
                if (maxDistance > 0) {
                    servReqGeo.setMaxResults(maxDistance)
                }
                val req: HCIRequest = client.createServiceRequest(
                    servReqGeo,
                    HCIServiceMethod.GEO_FEATURE_GEO_POS
                )
                val transport: HciTransport = HciTransport(context)
                val result: HCIResult? = transport.send(this.client, req, listener)
                val stations: MutableList<Location> = ArrayList()
                // A null response yields an empty list, and result frames that are not geo-feature
                // results are skipped.
                if (result != null) {
                    for (frame in result.getSvcResL()) {
                        val resultServReqGeo = frame.getRes() as? HCIServiceResult_GeoFeatureGeoPos
                        if (resultServReqGeo != null) {
                            val featureStations: MutableList<Location> = ArrayList()
                            for (geoPosFeature in resultServReqGeo.getGeoFeatures()) {
                                val icon: HCIIcon? = HciUtils.getOrNull(
                                    resultServReqGeo.getCommon()?.getIcoL(),
                                    geoPosFeature.getIcoX()
                                )
                                val icoRes: String? = icon?.getRes()
                                val common = resultServReqGeo.getCommon()

                                // Find webview
                                var webView: String? = null
                                // The URL comes from the first message tagged RES_GEO_FLY_WEB
                                // whose remark has code WV_URL, text WEBVIEW and a non-empty URL;
                                // if no message matches, it stays null.
                                for (msg in geoPosFeature.getMsgL()) {
                                    if (!msg.getTagL().contains(HCIMessageTagType.RES_GEO_FLY_WEB)) continue
                                    val rem: HCIRemark? = HciUtils.getOrNull(common?.getRemL(), msg.getRemX())
                                    if (rem == null || rem.getCode() != "WV_URL" || rem.getTxtN() != "WEBVIEW") continue
                                    val url: String? = rem.getUrl()
                                    if (url == null || url.length == 0) continue
                                    webView = rem.getUrl()
                                    break
                                }
                                // Each point of a feature becomes its own Location, so a feature
                                // with three points yields three locations that share its title,
                                // icon and website URL.
                                for (coord in geoPosFeature.getPoints()) {
                                    val station: Location = Location(geoPosFeature.getTitle())
                                    station.setIconName(icoRes)
                                    station.setWebsiteURL(webView)
                                    // A coordinate that the point lacks is not set on the
                                    // location, which then keeps its own value for that axis.
                                    coord.getX()?.let {
                                        station.setX(
                                            it.toInt()
                                        )
                                    }
                                    coord.getY()?.let {
                                        station.setY(
                                            it.toInt()
                                        )
                                    }
                                    coord.getZ()?.let {
                                        station.setZ(
                                            it.toInt()
                                        )
                                    }
                                    featureStations.add(station)
                                }
                            }
                            stations.addAll(featureStations)
                        }
                    }
                }

                // Map all locations
                return ArrayList<Location>(stations)
            } else {
                // Create a request and send it.
                val locationConfig = LocationRequestBuilder(
                    AppUtils.getHciVersion(),
                    context.getResources().getString(R.string.haf_config_language_key3),
                    AppSupport.createAuthConfig(),
                    AppSupport.createConfigOptions(),
                    AppSupport.createClientInfo(context),
                    context,
                    context.packageName
                )
                val includeNearby: Boolean = request.includeNearby
                // Nearby results are only mapped for geo requests
                var withNearby = false
                // searchMode 0 without a bounding box is a name match and never maps nearby
                // results; every other case becomes a rectangle or geo request and takes over
                // includeNearby.
                val req: HCIRequest =
                    if (request.searchMode == 0 && !request.hasBoundingBox) {
                        locationConfig.buildLocMatch(request)
                    } else {
                        withNearby = includeNearby
                        if (request.hasBoundingBox) {
                            locationConfig.buildGeoRectRequest(request)
                        } else {
                            locationConfig.buildGeoRequest(request)
                        }
                    }
                val transport: HciTransport = HciTransport(context)
                // The builder's helper turns the response into locations and maps nearby entries
                // only when withNearby was set above.
                val locations: List<Location> =
                    locationConfig.helper.convert(
                        transport.send(client, req, listener), withNearby
                    )
                return locations
            }
        }
    }
}
