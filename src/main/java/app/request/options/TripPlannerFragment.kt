/*
 * Drives the trip planner's request inputs and the start of a search for one screen. requestHolder
 * holds the current JourneyRequest; the location input is built on the same holder, and
 * LocationTypeListener, wired into the inputs, decides from searchTrigger whether a change starts
 * a search at once. startSearch hands the request to the inherited ConnectionLoader.request, and
 * RequestCallback stores the returned request and then either schedules SearchResultRunnable on
 * the main thread or shows a toast. Callers set overviewFragment so that results go into an
 * existing overview instead of a new one.
 */
package app.request.options

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Toast
import app.binding.PageFragment
import app.cache.expiry.DisabledCachePolicy
import app.config.AppConfig
import app.config.NavigationController
import app.connection.request.ConnectionRequestStore
import app.connection.request.JourneyRequest
import app.connection.view.ConnectionRequestFragment
import app.connection.view.ViaOptionsFragment
import app.datetime.DateTimeController
import app.hci.request.ProfileStorage
import app.kids.request.ConnectionLoader
import app.permission.LocationPermissionChecker
import app.permission.PermissionRequestHost
import app.request.ObservableState
import app.request.StartLocationSetter
import app.request.StartLocationSetter.Mode
import app.tripplanner.viewmodel.TripPlannerViewModel
import app.ui.datetime.DateTimeControl
import app.ui.location.LocationChangeHandler
import app.ui.toggle.ToggleControl
import app.util.AppUtils
import app.util2.createSnackbar
import app.util2.showToastOnUiThread
import com.google.android.material.snackbar.Snackbar
import de.talnolor.app.MainConfig
import de.talnolor.app.MainConfig.RequestInitCurrentPosMode
import de.talnolor.app.MainConfig.SearchTrigger
import de.talnolor.tracking.Webbug

class TripPlannerFragment(
    val viewModel: TripPlannerViewModel,
    val screen: PageFragment,
    var searchTrigger: SearchTrigger,
    activity: Activity,
    viewNavigation: NavigationController,
    permissionRequestHandler: PermissionRequestHost,
    val requestHolder: ObservableState<JourneyRequest> = ConnectionRequestStore
) : ConnectionLoader(
    activity,
    viewNavigation,
    permissionRequestHandler
) {
    /**
     * Read once at construction and only passed to the time control builder.
     */
    private val compactStyle = AppConfig.getInstance2().getBoolean("REQUEST_COMPACT_STYLE", false)

    /**
     * A Lazy used as a value, not a delegate, so callers go through .value, as
     * checkCurrentPosition does.
     */
    val locationHelper = lazy { LocationPermissionChecker(appContext) }

    /**
     * The lazy delegate creates the listener on first access, which happens while searchInput and
     * timeInput are being built.
     */
    val locationListener by lazy { LocationTypeListener() }
    val searchInput = LocationChangeHandler(activity, viewNavigation, screen, requestHolder, locationListener)
    val timeInput: DateTimeControl = DateTimeController.Builder(activity, viewNavigation).apply {
        setHost(screen)
        setDepartureSelector(viewModel)
        setProxy(viewModel)
        setListener(locationListener)
        setCompact(compactStyle)
    }.build()
    /**
     * The same object as timeInput seen through its toggle interface; construction fails if the
     * built control does not implement ToggleControl.
     */
    private val toggleInput = timeInput as ToggleControl

    var overviewFragment: ConnectionRequestFragment? = null

    init {
        // The view model asks for the mode on each call, so it always gets searchInput's current
        // locationMode.
        viewModel.setSelectionModeProvider { searchInput.locationMode }
    }

    override fun onFinished(loading: Boolean) {
        // Drops every pending callback and message on the inherited handler before publishing the
        // flag; postValue allows calls from any thread.
        handler.removeCallbacksAndMessages(null)
        viewModel.loading.postValue(loading)
    }

    fun applyCurrentLocation(locationSelectionMode: Int) {
        val currentPosition = AppUtils.getCurrentLocation(appContext)
        searchInput.setLocation(currentPosition, locationSelectionMode)
        // After the position is set, the time goes through AppUtils.resolveSearchTime, and the
        // profile location provider gets DisabledCachePolicy.
        timeInput.dateTime = AppUtils.resolveSearchTime(timeInput.dateTime)
        ProfileStorage.getLocationProvider(appContext).cachePolicy = DisabledCachePolicy.getInstance()
    }

    fun startSearch(autoStart: Boolean) {
        Webbug.trackEvent("tripplanner-request-triggered", Webbug.KeyValue("type", "initial"))
        // Always sends the current value of requestHolder; autoStart goes to
        // ConnectionLoader.request unchanged.
        request(screen, requestHolder.value, autoStart, RequestCallback())
    }

    inner class RequestCallback : ConnectionLoader.LoadCallback {
        override fun onResult(requestParams: JourneyRequest, foregroundOrExpired: Boolean) {
            // Stores into the global ConnectionRequestStore, not requestHolder, which differs when
            // another holder was passed in; foregroundOrExpired becomes appendRequest.
            ConnectionRequestStore.commit(requestParams)
            app.util2.AppUtils.runOnMainThread(SearchResultRunnable(this@TripPlannerFragment, requestParams, foregroundOrExpired))
        }

        override fun onMessage(requestParams: JourneyRequest, message: String) {
            // A message instead of results still stores the request, then shows the text as a long
            // toast.
            ConnectionRequestStore.commit(requestParams)
            appContext.showToastOnUiThread(message, Toast.LENGTH_LONG)
        }
    }

    fun openOptions() {
        Webbug.trackEvent("tripplanner-options-pressed")
        // The options screen shares this planner's requestHolder and locationListener.
        ViaOptionsFragment(screen, requestHolder, locationListener, null).apply {
            profileEnabled = true
            viewNavigation.navigate(this, screen, 7)
        }
    }

    fun resetRequest() {
        val config: MainConfig = MainConfig.getInstance()
        if (config.isConnOptionsProfilesEnabled) {
            ProfileStorage.getRepository().selectProfile(null)
        }
        val previousRequest = requestHolder.value
        // Keeps only start, target, request time and departure of the current request; every other
        // option takes the defaults of this JourneyRequest constructor, and the profile is cleared
        // only when profiles are enabled.
        val newRequest = JourneyRequest(
            previousRequest.startLocation,
            previousRequest.target,
            previousRequest.requestTime,
            previousRequest.departure
        )
        requestHolder.commit(newRequest)
    }

    fun checkCurrentPosition() {
        // Does nothing unless every permission checked by LocationPermissionChecker is granted and
        // GPS is on.
        if (locationHelper.value.allGranted() && app.util2.AppUtils.isGpsEnabled(appContext)) {
            val parameters = requestHolder.value

            // An unknown config string makes valueOf throw; the error is logged and the mode falls
            // back to OFF.
            val autoFetchPosition = try {
                RequestInitCurrentPosMode.valueOf(
                    MainConfig.getInstance().getOrDefault(
                        "REQUEST_INIT_CURRENT_POS_AS_START",
                        RequestInitCurrentPosMode.OFF.name
                    )
                )
            } catch (e: Exception) {
                Log.e("Config", "Illegal value for REQUEST_INIT_CURRENT_POS_AS_START", e)
                RequestInitCurrentPosMode.OFF
            }

            // Replace start location with current position.
            if (autoFetchPosition == RequestInitCurrentPosMode.ON_DEMAND && parameters.startLocation == null && parameters.target == null) {
                // neither start nor target are set yet
                applyCurrentLocation(100)
            } else if (parameters.startLocation?.type == 98) {
                // A start of type 98 is replaced with the current position in mode 100, whatever
                // the config mode.
                applyCurrentLocation(100)
            }

            // parameters was read before any replacement and this check stands apart from the
            // branches above, so one call can fill both slots, the target with mode 200.
            if (parameters.target?.type == 98) {
                applyCurrentLocation(200)
            }
        }
    }

    fun applyRequest(request: JourneyRequest) {
        // Start goes into mode 100 and target into mode 200, then the selection returns to 100 and
        // the toggle is checked before the time is copied and the request committed.
        searchInput.setLocation(request.startLocation, 100)
        searchInput.setLocation(request.target, 200)
        searchInput.locationMode = 100
        toggleInput.setChecked(true)
        timeInput.dateTime = request.requestTime
        requestHolder.commit(request)
    }

    fun showSnackbar(msg: String?, actionMessage: String?, action: () -> Unit) {
        // Shows nothing when the screen has no view or its root lacks android.R.id.content; a null
        // msg becomes empty text.
        val rootView = screen.view?.rootView
        val content: View? = rootView?.findViewById(android.R.id.content)
        content?.run {
            createSnackbar(msg.orEmpty(), Snackbar.LENGTH_SHORT).apply {
                setAction(actionMessage, SnackbarActionListener(actionMessage, action))
            }.show()
        }
    }

    fun clearViews() {
        // Calls refresh on the toggle and time controls only; searchInput is not included.
        toggleInput.refresh()
        timeInput.refresh()
    }

    fun setStartPosition(pos: Int?) {
        // null and -1 leave locationMode unchanged; for example, 200 sets it to 200, the mode
        // applyRequest uses for the target.
        if (pos != null && pos != -1) {
            searchInput.locationMode = pos
        }
    }

    inner class LocationTypeListener : StartLocationSetter {
        override fun setMode(param: Mode) {
            // MANUAL_ONLY never searches; LOCATION_INPUT searches only for Mode.LAST_LOCATION;
            // every other trigger searches for any mode.
            if (searchTrigger != SearchTrigger.MANUAL_ONLY
                && (searchTrigger != SearchTrigger.LOCATION_INPUT || param == Mode.LAST_LOCATION)
            ) {
                val request = requestHolder.value
                // Needs both ends set; a start of type 98 searches only when
                // REQUEST_RESOLVE_CURRENT_POS_INSTANTLY is false, and that setting defaults to
                // true.
                if (request.startLocation != null
                    && request.target != null
                    && (request.startLocation?.type != 98
                            || !AppConfig.properties.getBoolean(
                        "REQUEST_RESOLVE_CURRENT_POS_INSTANTLY", true
                    ))
                ) {
                    startSearch(false)
                }
            }
        }
    }
}
