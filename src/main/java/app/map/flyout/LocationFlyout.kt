/*
 * Builds the map flyout for one location: a header with the location view and reachability legend,
 * a footer of action buttons, and one content body. The constructor builds the footer, then the
 * content, then the header, and starts a background detail load. When that load reports true, the
 * content is rebuilt without starting a new departures request. The content body is picked in a
 * fixed order: event list, data grids with an optional external-content button, a web view, or a
 * departures fragment; getContentView and getFragment hand the chosen body to the hosting flyout.
 * Expanding loads the web page or starts the departures search once, and collapsing blanks the web
 * view again.
 */
package app.map.flyout

import app.location2.service.DefaultLocationService
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.hci.HciUtils
import app.config.AppConfig
import app.config.MainScreenHost
import app.data.DateTime
import app.data.StopInfo
import app.data.StopSearch
import app.search.online.WellaLinRequest as BoardRequest
import app.location2.AndroidLocationFix
import app.location2.LocationFix
import app.location2.LocationProvider
import app.cache.expiry.DisabledCachePolicy
import app.livemap.controller.QuickWalkController
import app.ui.location.INeedStationCallback as MapAnchor
import app.http.ResultView as FetchMode
import app.http.HttpRequest
import app.map.layer.ReachabilityOverlay
import app.http.UrlBuilder
import app.stationtable.StationTableViewModel
import app.stationtable2.WellaLinModeSettings
import app.stationtable2.StationTableViewModel2 as StationTableController
import app.stationtable2.StationTableFragment
import app.task.AsyncTasks
import app.events.EventListAdapter
import app.connection.summary.MapLocationItem
import app.util.AppUtils
import app.util2.GeoUtils
import app.util2.TimedDataLoader
import app.util2.ViewUtils
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.data.Location
import de.talnolor.maps.screen.BasicMapScreen
import de.talnolor.maps.view.ReachabilityLegendView
import de.talnolor.ui.view.CustomListView
import de.talnolor.ui.view.DynamicDataGridLayout
import de.talnolor.ui.view.LocationView

/**
 * When stopSearch is given, its stops at this location become the events list, and that list takes
 * priority over every other content body.
 */
open class LocationFlyout(
    host: MainScreenHost, location: Location, mapScreen: BasicMapScreen,
    stopSearch: StopSearch?
) : FlyoutProvider(host.context) {
    val mapScreen: BasicMapScreen
    val host: MainScreenHost
    private var headerView: View? = null
    private var locationView: LocationView? = null
    private var footerView: View? = null
    private var contentContainer: ViewGroup? = null
    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null
    /**
     * Set in createContent: either the location's own URL or the expanded STBOARD_WEBVIEW
     * template; onExpanded loads it.
     */
    private var websiteUrl: String? = null
    private var dataGridContainer: LinearLayout? = null
    private var departuresFragment: StationTableFragment? = null
    private var listView: CustomListView? = null
    private var locationViewModel: MapLocationItem? = null
    private val quickWalkController: QuickWalkController
    private val flyoutClickListener: FlyoutClickListener
    /**
     * A non-null list selects the list content; a non-empty list also makes getTypeName return
     * "event".
     */
    private var events: List<StopInfo>? = null
    /**
     * Keeps the departures search to the first expansion, so collapsing and expanding again does
     * not search twice.
     */
    private var searchTriggered = false
    private var departuresController: StationTableController? = null
    val location: Location
    private var reachabilityLegend: ReachabilityLegendView? = null
    /**
     * True while a reachability load is running; bindLifecycle uses it to restart that load.
     */
    private var loading = false
    /**
     * Receives the background detail-load result. On true it rebinds the header, rebuilds the
     * content with checkLocation false so no second departures fragment is made, re-lays out the
     * flyout, and restarts auto-close only while this provider is still the active one.
     */
    private fun onRequestCompleted(isConnected: Boolean?) {
        if (isConnected!!) {
            locationView!!.scheduleBind()
            createContent(false)
            detachFromFlyout()
            val currentFlyout = this.flyout
            if (currentFlyout != null && currentFlyout.getActiveProvider() == this) {
                currentFlyout.restartAutoClose(this)
            }
        }
    }

    init {
        this.location = location
        this.mapScreen = mapScreen
        this.host = host
        // The click listener shares this quick-walk controller, so onClosed can cancel a walk that
        // a footer click started.
        quickWalkController = QuickWalkController(mapScreen)
        flyoutClickListener = FlyoutClickListener(
            host,
            mapScreen,
            quickWalkController,
            location
        )
        if (stopSearch != null) {
            events = stopSearch.getStopsAt(location)
        }
        setupFooter()
        createContent(true)
        setupHeader()
        // If the map is following a train and reset succeeds, the map shows this location instead.
        val followController = mapScreen.getMapControls().getFollowController()
        if (followController != null && followController.isFollowingTrain() && followController.reset()) {
            followController.showPoint(location)
        }
        // The detail load runs off the main thread, and its result goes to onRequestCompleted.
        AsyncTasks.runAsync({
            isLocationAllowed(
                location
            )
        }) { isAllowed: Boolean? -> onRequestCompleted(isAllowed) }
    }

    /**
     * Stores the device position in the header model, so the distance shown is measured from the
     * newest fix. A null fix clears the point.
     */
    private fun onLocationUpdated(fix: LocationFix?) {
        locationViewModel!!.geoPoint = fix?.getPoint()
        if (locationView != null) {
            locationView!!.updateDistanceDisplay()
        }
    }

    /**
     * Result callback from the reachability overlay. A false value clears the loading flag, hides
     * the legend, re-lays out and deselects the reachability button. A true value only touches the
     * legend's loading state.
     */
    fun setReachabilityLoading(loading: Boolean) {
        val button = footerView!!.findViewById<View>(R.id.button_map_flyout_mobilitymap_reachability)
        if (loading) {
            reachabilityLegend!!.setLoading(false)
        } else {
            this.loading = loading
            ViewUtils.setVisible(reachabilityLegend, false)
            detachFromFlyout()
            button.setSelected(false)
        }
    }

    /**
     * Only one body is filled per call, and fields set on an earlier call stay as they were unless
     * this call replaces them.
     */
    fun createContent(checkLocation: Boolean) {
        if (events != null) {
            listView = CustomListView(context)
            val adapter = EventListAdapter(context)
            adapter.events = events
            listView!!.setAdapter(adapter)
            listView!!.setOnItemClickListener(ListItemClickListener(this))
        } else if (location.getDataGrids() != null && !location.getDataGrids().isEmpty() || location.getExternalContent() != null) {
            dataGridContainer = LinearLayout(context)
            dataGridContainer!!.setOrientation(LinearLayout.VERTICAL)
            if (location.getDataGrids() != null && !location.getDataGrids().isEmpty()) {
                // The grids map holds lists, and each grid in each list gets its own layout, in
                // iteration order.
                for (grids in location.getDataGrids().values) {
                    for (grid in grids) {
                        val layout = DynamicDataGridLayout(context)
                        layout.setDataGrid(grid)
                        dataGridContainer!!.addView(layout)
                    }
                }
            }
            if (location.getExternalContent() != null) {
                val externalContent = location.getExternalContent()
                val button = LayoutInflater.from(context)
                    .inflate(R.layout.haf_flyout_external_content_button, dataGridContainer, false) as Button
                button.setText(externalContent.getLabel())
                // The external-content button opens the content through RouteClickListener.
                button.setOnClickListener(RouteClickListener(this, externalContent))
                dataGridContainer!!.addView(button)
            }
        } else {
            // A missing configuration or missing map settings means the station table is shown.
            val configuration = mapScreen.mapConfiguration
            val hideStationtable = configuration != null
                    && configuration.getMapSettings() != null
                    && mapScreen.mapConfiguration.getMapSettings().getHideFlyoutStationtable()
            if (!hideStationtable) {
                var webviewActive = false
                // The also-blocks assign websiteUrl while the condition runs. It first takes the
                // location URL. Only when that is empty, the type is 1 and the STBOARD_WEBVIEW key
                // exists does it take the configured value instead. The template branch runs only
                // when that value is also non-empty.
                if (TextUtils.isEmpty(location.getWebsiteURL().also { websiteUrl = it })
                    && location.getType() == 1 && AppConfig.settings.values.containsKey(
                        "STBOARD_WEBVIEW"
                    )
                    && !TextUtils.isEmpty(AppConfig.instance.getString("STBOARD_WEBVIEW", "").also {
                        websiteUrl = it
                    })
                ) {
                    // The literal ${input} in the template becomes the station number, so a
                    // template ending in ${input} for station 8000 ends in 8000.
                    websiteUrl = websiteUrl!!.replace("\${input}", "" + location.getStationNumber())
                    websiteUrl = UrlBuilder.resolveUrl(context, websiteUrl)
                }
                // The web view starts on about:blank, and the real URL loads only in onExpanded.
                if (!TextUtils.isEmpty(websiteUrl)) {
                    webviewActive = true
                    webView = WebView(context)
                    webView!!.getSettings().setJavaScriptEnabled(true)
                    webView!!.getSettings().setDomStorageEnabled(true)
                    webView!!.loadUrl("about:blank")
                    contentContainer = FrameLayout(context)
                    contentContainer!!.setLayoutParams(
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    contentContainer!!.addView(
                        webView, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    // The progress bar sits centred over the web view, and ProgressWebChromeClient
                    // shows or hides it.
                    progressBar = View.inflate(
                        context,
                        R.layout.haf_view_progress_indeterminate,
                        null
                    ) as ProgressBar
                    val progressBarLayoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    progressBarLayoutParams.gravity = Gravity.CENTER
                    contentContainer!!.addView(progressBar, progressBarLayoutParams)
                    webView!!.setWebChromeClient(ProgressWebChromeClient())
                }
                // Departures are set up only for type 1 with no web view, and only on the
                // constructor's call, because onRequestCompleted passes false.
                if (!webviewActive && location.getType() == 1 && checkLocation) {
                    var startTime: DateTime? = null
                    // With REQUEST_NOW_SETS_NOW_MODE true (the default) the start time stays null.
                    // Otherwise the current time is passed explicitly.
                    if (!AppConfig.settings.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
                        startTime = DateTime()
                    }
                    val req = BoardRequest(location, startTime, true)
                    departuresFragment = StationTableFragment()
                    // Countdown display defaults to off and grouped departures to on.
                    val settings = WellaLinModeSettings(
                        AppConfig.settings.getBoolean(
                            "STATION_FLYOUT_COUNTDOWN_DEPARTURES",
                            false
                        ),
                        AppConfig.settings.getBoolean("STATION_FLYOUT_GROUPED_DEPARTURES", true)
                    )
                    // This only builds the controller, and onExpanded starts its search.
                    departuresController = StationTableViewModel(
                        context,
                        settings,
                        req,
                        null
                    ).getFilter(true)
                    departuresFragment!!.presenter = departuresController
                    departuresFragment!!.setTargets(mapScreen, mapScreen)
                }
            }
        }
    }

    /**
     * Null unless createContent set up departures, and in that case getContentView returns null.
     */
    override fun getFragment(): Fragment? {
        return departuresFragment
    }

    /**
     * Checks location data and configuration rather than only the built views. For type 1, for
     * example, the mere presence of the STBOARD_WEBVIEW key counts as content, even if its value
     * is empty.
     */
    override fun hasContent(): Boolean {
        return listView != null
            || location.getDataGrids() != null && !location.getDataGrids().isEmpty()
            || location.getExternalContent() != null
            ||  !TextUtils.isEmpty(location.getWebsiteURL())
            || location.getType() == 1 && AppConfig.settings.values.containsKey("STBOARD_WEBVIEW")
            || departuresFragment != null
    }

    /**
     * Loading about:blank stops the page while collapsed, and onExpanded loads the URL again.
     */
    override fun onCollapsed() {
        super.onCollapsed()
        if (webView != null) {
            webView!!.loadUrl("about:blank")
        }
        locationView!!.setViewModel(locationViewModel)
    }

    /**
     * The JavaScript bridge is registered under "WebViewInterface" on each expansion that loads
     * the page.
     */
    override fun onExpanded() {
        super.onExpanded()
        if (webView != null && !TextUtils.isEmpty(websiteUrl)) {
            webView!!.loadUrl(websiteUrl!!)
            webView!!.addJavascriptInterface(JsBridge(), "WebViewInterface")
        } else if (departuresFragment != null && !searchTriggered) {
            searchTriggered = true
            departuresController!!.searchHelper.search(TalnolorDataTypes.SearchMode.ONLINE_PREFERRED, false)
        }
        locationView!!.setViewModel(locationViewModel)
    }

    /**
     * The footer holds the action buttons. Each shown button gets the shared click listener, and
     * the footer is hidden when none is shown.
     */
    fun setupFooter() {
        footerView = View.inflate(context, R.layout.haf_flyout_mobilitymap_location_footer, null)
        val buttonReachabilityEleemnt =
            footerView!!.findViewById<View>(R.id.button_map_flyout_mobilitymap_reachability)
        // Reports of reachability loading start and stop from the click listener go to setLoading,
        // while overlay results go to setReachabilityLoading.
        flyoutClickListener.reachabilityListener = FlyoutClickListener.ReachabilityListener { reachabilityLoading: Boolean ->
            this.setLoading(
                reachabilityLoading
            )
        }
        flyoutClickListener.reachabilityParams = ReachabilityOverlay.ResultCallback { reachabilityLoading: Boolean ->
            this.setReachabilityLoading(
                reachabilityLoading
            )
        }

        val liveMap = mapScreen.mapConfiguration.getLiveMap()
        val showFilters = liveMap != null && liveMap.getStationFilter()
        // The station filter counts as a footer button only when the live map offers it as a
        // button and the map state enables that button.
        val showStationDeparture = showFilters && liveMap!!.getStationFilterAsButton() && mapScreen.liveMapState.filterButtonEnabled
        if (showFilters && !showStationDeparture) {
            // A station filter not offered as a button is switched on at once, and onClosed
            // switches it off again.
            mapScreen.setTrack(true)
        }
        val showStationList = setButtonVisible(
            R.id.button_map_flyout_mobilitymap_stboard,
            !AppConfig.instance.isWellaLinButtonHidden() && location.getType() == 1
        )
        ViewUtils.setVisible(
            buttonReachabilityEleemnt,
            location.isMapSelectable && mapScreen.mapConfiguration.getReachability() != null
        )
        // Each setButtonVisible call comes before || so that every button is updated. With
        // footerVisible first, short-circuiting would skip the later calls.
        var footerVisible = showStationList
        footerVisible = setButtonVisible(
            R.id.button_map_flyout_mobilitymap_reachability,
            location.isMapSelectable && mapScreen.mapConfiguration.getReachability() != null
        ) || footerVisible
        footerVisible = setButtonVisible(
            R.id.button_map_flyout_mobilitymap_as_destination,
            !AppConfig.instance.isRoutingButtonHidden() && location.isMapSelectable
        ) || footerVisible
        footerVisible = setButtonVisible(
            R.id.button_map_flyout_mobilitymap_as_start,
            !AppConfig.instance.isRoutingButtonHidden() && location.isMapSelectable
        ) || footerVisible
        footerVisible = setButtonVisible(
            R.id.button_map_flyout_mobilitymap_livemap_filter,
            showStationDeparture
        ) || footerVisible
        // updateQuickWalkButton can make the footer visible again later.
        if (!footerVisible) {
            footerView!!.setVisibility(View.GONE)
        }
        // The quick-walk button is evaluated right away with the provider's fix.
        if (mapScreen.mapConfiguration.isLiveEnabled() && location.isMapSelectable) {
            DefaultLocationService.getLocationProvider(context).wrapCallback(LocationProvider.FixCallback { newFix: LocationFix? ->
                updateQuickWalkButton(
                    newFix
                )
            }).run()
        }
    }

    fun setupHeader() {
        headerView = View.inflate(context, R.layout.haf_flyout_mobilitymap_location_header, null)
        locationView = headerView!!.findViewById(R.id.view_map_flyout_mobilitymap_header)
        locationViewModel = MapLocationItem(context, location)
        locationView!!.setViewModel(locationViewModel)
        // the header's location takes the tap on the header: it expands or collapses the flyout
        locationView!!.setOnClickListener { flyout?.toggle() }
        // The legend stays hidden until setLoading shows it.
        reachabilityLegend =
            headerView!!.findViewById(R.id.view_map_flyout_mobilitymap_reachability_legend)
        val reachability = mapScreen.mapConfiguration.getReachability()
        if (reachability != null && reachability.getMaxDuration() != null) {
            reachabilityLegend!!.setMaxDuration(reachability.getMaxDuration())
        }
        val provider = DefaultLocationService.getLocationProvider(context)
        val callback = LocationProvider.FixCallback { newFix: LocationFix? ->
            onLocationUpdated(
                newFix
            )
        }
        // TimedDataLoader.lastRefreshMillis is read through the class and is shared by every
        // flyout. For example, with a last refresh at 1,000,000 ms and now at 1,050,000 ms,
        // 1,090,000 is not below now, so no request starts.
        val now = System.currentTimeMillis()
        // Request a fresh position only if the last request is older than 90 seconds
        if (TimedDataLoader.lastRefreshMillis + 90000L < now) {
            provider.startRequest(DisabledCachePolicy.getInstance())
            TimedDataLoader.lastRefreshMillis = now
        }
        // The wrapped callback runs whether or not a new request was started.
        provider.wrapCallback(callback).run()
    }

    /**
     * Shows the legend only while loading. detachFromFlyout is called so the flyout re-lays out
     * around the changed header.
     */
    private fun setLoading(loading: Boolean) {
        this.loading = loading
        reachabilityLegend!!.setLoading(loading)
        ViewUtils.setVisible(reachabilityLegend, loading)
        detachFromFlyout()
    }

    /**
     * Priority is list, then grid container, then web-view container. It is null when departures
     * are shown through getFragment.
     */
    override fun getContentView(): View? {
        return if (listView != null) {
            listView
        } else if (dataGridContainer != null) {
            dataGridContainer
        } else {
            if (contentContainer != null) contentContainer else null
        }
    }

    override fun getFlyoutType(): TalnolorDataTypes.FlyoutType {
        return TalnolorDataTypes.FlyoutType.LOCATION
    }

    /**
     * An empty events list falls through to the location's type name.
     */
    override fun getTypeName(): String {
        val eventList = events
        if (eventList != null && eventList.size > 0) {
            return "event"
        }
        return location.getTypeAsNameString()
    }

    /**
     * Blocking detail load, run through AsyncTasks in the constructor. Its Boolean result goes
     * straight to onRequestCompleted.
     */
    private fun isLocationAllowed(location: Location): Boolean? {
        return HciUtils.loadLocationInfo(
            host.context, location, FetchMode.DETAIL, HttpRequest(host.context), null, true
        )
    }

    /**
     * Besides the offsets, anchorX and anchorY are also stored on the click listener as startMode
     * and destinationMode.
     */
    override fun setAnchor(anchor: MapAnchor, anchorX: Int, anchorY: Int) {
        offsetX = anchorX
        offsetY = anchorY
        flyoutClickListener.mapCallback = anchor
        flyoutClickListener.startMode = anchorX
        flyoutClickListener.destinationMode = anchorY
    }

    override fun getHeaderView(): View {
        return headerView!!
    }

    override fun getFooterView(): View? {
        return footerView
    }

    /**
     * A reachability load still marked as running is started again for the new lifecycle, with
     * setReachabilityLoading as its callback.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        if (loading) {
            flyoutClickListener.reachability?.load(location, this::setReachabilityLoading)
        }
    }

    override fun onClosed(animated: Boolean) {
        super.onClosed(animated)
        val liveMap = mapScreen.mapConfiguration.getLiveMap()
        // Turn the station filter off again unless it is offered as an inactive button
        val resetFilter = if (liveMap != null && liveMap.getStationFilter()) {
            // Matches the setTrack(true) in setupFooter. For example, a filter offered as a button
            // but not active is left on, while a filter not offered as a button is turned off.
            !liveMap.getStationFilterAsButton() || mapScreen.liveMapState?.filterActive == true
        } else {
            false
        }
        if (resetFilter) {
            mapScreen.setTrack(false)
        }
        // Pending reachability and quick-walk work is cancelled when the flyout closes.
        flyoutClickListener.reachability?.cancel()
        quickWalkController.cancel()
    }

    private fun updateQuickWalkButton(fix: LocationFix?) {
        // All four checks must pass. For example, with the default limits of 50 and 1000, a fix
        // with accuracy 30 at distance 800 shows the button, while distance 1200 hides it.
        val show = fix != null
            && !location.getWasCurrentPosition()
            && (fix as AndroidLocationFix).location.hasAccuracy()
            && fix.getAccuracy() <= MainConfig.instance.settings.getInt("QUICK_WALK_BUTTON_FLYOUT_MAX_ACCURACY", 50)
            && GeoUtils.distance(fix.getPoint(), location.getPoint()) <= MainConfig.instance.settings.getInt("QUICK_WALK_BUTTON_FLYOUT_MAX_DISTANCE", 1000)
        // Reveals the footer that setupFooter may have hidden. Hiding the button never hides the
        // footer here.
        if (setButtonVisible(R.id.button_map_flyout_mobilitymap_quickwalk, show) && footerView!!.getVisibility() != View.VISIBLE) {
            footerView!!.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns false when the footer has no view with this id. Otherwise it returns whether the
     * view ended up visible, so callers can combine the results.
     */
    fun setButtonVisible(containerId: Int, visible: Boolean): Boolean {
        val button = footerView!!.findViewById<View>(containerId) ?: return false
        if (visible) {
            button.setOnClickListener(flyoutClickListener)
            button.setVisibility(View.VISIBLE)
        } else {
            button.setVisibility(View.GONE)
        }
        return button.getVisibility() == View.VISIBLE
    }

    inner class ProgressWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // -0x1 is the ARGB int for opaque white, applied once the page reports progress.
            contentContainer!!.setBackgroundColor(-0x1)
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                progressBar!!.setVisibility(View.INVISIBLE)
            } else {
                progressBar!!.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Lets page JavaScript resize the web view. The height is given in dp and converted to pixels.
     */
    inner class JsBridge {
        private fun setWebViewHeight(heightInDP: Int) {
            val layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, heightInDP.toFloat()))
            webView!!.setLayoutParams(layoutParams)
        }

        @JavascriptInterface
        fun changeWebviewHeight(height: Int) {
            // JavaScript interface calls do not arrive on the UI thread, so the layout change is
            // posted to the view.
            webView!!.post { this.setWebViewHeight(height) }
        }
    }
}
