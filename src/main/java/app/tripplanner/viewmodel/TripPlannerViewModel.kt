/*
 * Backs the trip planner header with LiveData derived from the JourneyRequest in
 * requestParamsHolder, which by default is ConnectionRequestStore. refresh, which also runs from
 * init, recomputes the origin, destination, drag-and-drop, journey, now-button and options values;
 * the narrower update methods can be called on their own after a single change. Date, time and the
 * departure toggle are read and written on the holder's request through the DateTimeProxy and
 * ToggleState interfaces. All values are sent with postValue, so observers get them later on the
 * main thread, and of quick successive posts only the latest.
 */
package app.tripplanner.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.config.AppConfig
import app.permission.LocationPermissionChecker
import app.util2.ProfileOptionsSummary
import app.ui.bind.live.StringResource
import app.data.DateTime
import app.request.ObservableState
import app.connection.request.ConnectionRequestStore
import app.connection.request.JourneyRequest
import app.ui.datetime.DateTimeProxy
import app.ui.toggle.ToggleState
import app.util.AppUtils
import de.talnolor.android.R
import de.talnolor.ui.view.OptionDescriptionView

class TripPlannerViewModel(
    private val context: Context,
    val requestParamsHolder: ObservableState<JourneyRequest> = ConnectionRequestStore
) : DateTimeProxy, ToggleState {

    /**
     * Stays null until setSelectionModeProvider is called, so the refresh from init posts false
     * for both selection flags; a return of 100 marks the origin as selected, 200 the destination.
     */
    private var selectionModeProvider: (() -> Int)? = null

    fun setSelectionModeProvider(selectionModeProvider: () -> Int) {
        this.selectionModeProvider = selectionModeProvider
    }

    /** Whether a search that the planner started is still running. */
    val loading = MutableLiveData(false)

    val hasCurrentPositionLiveData = MutableLiveData(false)

    /** True on the planner's own screen, false when it shows a child request. */
    val noRequestLiveData = MutableLiveData(false)

    val originNameLiveData: MutableLiveData<CharSequence?> = MutableLiveData()
    val originLocationLiveData: MutableLiveData<Pair<Int, Any?>> = MutableLiveData()
    val originHintLiveData = MutableLiveData<StringResource?>()
    val isOriginSelectionLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val swapLocationsActionLiveData = MutableLiveData<Any>()

    val destinationNameLiveData: MutableLiveData<CharSequence?> = MutableLiveData()
    val destinationLocationLiveData: MutableLiveData<Pair<Int, Any?>> = MutableLiveData()
    val destinationHintLiveData = MutableLiveData<StringResource?>()
    val isDestinationSelectionLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val hasJourneyLiveData = MutableLiveData<Boolean>()

    val dragAndDropLiveData = MutableLiveData<Pair<Int, Any?>>()

    val journeyMissingLiveData = MutableLiveData<Boolean>()

    val nowButtonVisibleLiveData = MutableLiveData<Boolean>()
    val nowButtonVisibleWarningLiveData = MutableLiveData<Boolean>()

    val hasOptionsLiveData = MutableLiveData<Boolean>()
    val optionsButtonVisibleLiveData = MutableLiveData<Boolean>()

    val optionsDescriptionVisibleLiveData = MutableLiveData<Boolean>()
    val optionsDescriptionLiveData = MutableLiveData<CharSequence>()

    val swipeToDeleteLiveData = MutableLiveData<Boolean>()

    /** Posted by the header when the destination or the date and time get the focus. */
    val destinationFocusedLiveData = MutableLiveData<Boolean>()
    val dateTimeFocusedLiveData = MutableLiveData<Boolean>()

    /** Unset, the search and switch-direction buttons keep their layout's visibility. */
    val searchVisibleLiveData = MutableLiveData<Boolean>()
    val switchDirectionVisibleLiveData = MutableLiveData<Boolean>()

    /**
     * Created on first use, which is the refresh run by init.
     */
    private val permissionChecker = lazy { LocationPermissionChecker(context) }

    /**
     * Read from the holder on every access, so each update sees the latest request.
     */
    val requestParams: JourneyRequest
        get() = requestParamsHolder.value

    init {
        refresh()
    }

    override fun getDateTime(): DateTime? = requestParams.requestTime

    override fun setDateTime(dateTime: DateTime?) {
        // The now button is refreshed afterwards because its visibility depends on the request
        // time.
        requestParamsHolder.modify { it.setRequestTime(dateTime, false) }
        updateNowButton()
    }

    override fun isChecked(): Boolean = requestParams.departure

    /**
     * Only the request changes; no LiveData is posted here.
     */
    override fun setChecked(checked: Boolean) {
        requestParamsHolder.modify { it.departure = checked }
    }

    fun refresh() {
        updateOriginUi()
        updateDestinationUi()
        val hasPermissions = this.permissionChecker.value.allGranted()
        // The icon is posted only with all location permissions granted; otherwise the pair
        // carries null under the same tag id.
        dragAndDropLiveData.postValue(
            R.id.tag_drag_and_drop to if (hasPermissions) AppUtils.getDragAndDropIcon(context) else null
        )
        journeyMissingLiveData.postValue(requestParams.journey == null)
        updateNowButton()
        updateOptionsDescription()
    }

    fun updateNowButton() {
        val nowEnabled = AppConfig.featureFlags
            .getBoolean("REQUEST_NOW_BUTTON_SHOW", true)
        // Visible only when REQUEST_NOW_BUTTON_SHOW is true (the default) and a request time is
        // set; a null time hides it.
        nowButtonVisibleLiveData.postValue(nowEnabled && (requestParams.requestTime != null))
    }

    fun updateOptionsDescription() {
        val summary = ProfileOptionsSummary(context, requestParams)
        optionsDescriptionLiveData.postValue(
            OptionDescriptionView.getDescriptionText(summary, context.resources)
        )
        // Without this setting, the description visibility is left as it was while the text is
        // still updated.
        if (AppConfig.instance.isRequestOptionDescriptionShown) {
            optionsDescriptionVisibleLiveData.postValue(summary.label.isNotEmpty())
        }
        summary.valid = false
        val hasOptions = summary.label.isNotEmpty()
        hasOptionsLiveData.postValue(hasOptions)
        val swipeToDelete = AppConfig.featureFlags.getBoolean(
            "REQUEST_OPTION_SWIPE_TO_DELETE", false
        )
        // Swipe-to-delete is offered only when options exist and REQUEST_OPTION_SWIPE_TO_DELETE is
        // on; it defaults to off.
        swipeToDeleteLiveData.postValue(hasOptions && swipeToDelete)
    }

    fun updateOriginUi() {
        // referenceStopName takes precedence over the start location's name; if both are null, the
        // name and hint are posted as null.
        val text = requestParams.referenceStopName ?: requestParams.startLocation?.name
        originNameLiveData.postValue(text)
        originLocationLiveData.postValue(R.id.tag_drag_and_drop to requestParams.startLocation)
        originHintLiveData.postValue(
            text?.let {
                StringResource(
                    R.string.haf_descr_connectionrequestscreen_trip_from, text
                )
            }
        )
        // 100 marks the origin field
        val active = selectionModeProvider?.invoke() == 100
        isOriginSelectionLiveData.postValue(active)
    }

    fun updateDestinationUi() {
        val text = requestParams.target?.name
        destinationNameLiveData.postValue(text)
        destinationLocationLiveData.postValue(R.id.tag_drag_and_drop to requestParams.target)
        destinationHintLiveData.postValue(
            text?.let {
                StringResource(
                    R.string.haf_descr_connectionrequestscreen_trip_to, text
                )
            }
        )
        // 200 marks the destination field
        val active = selectionModeProvider?.invoke() == 200
        isDestinationSelectionLiveData.postValue(active)
    }
}
