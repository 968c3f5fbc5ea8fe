/*
 * Fragment for the trip planner's request screen: it creates the menu actions from configuration,
 * builds its presenter and view model once attached, and picks one of four root layouts in
 * onCreateView. The view step wires the header, the optional take-me-there bar, the favorites
 * quick input panel, the drop-down header and, for the map-based planner, a draggable sheet over
 * an expanding map. Calls that arrive before attach (startSearch, refreshSelection,
 * setChildRequest) are queued with runWhenAttached. A child request switches the screen into a
 * reduced mode, and the drop-down state lives in the companion object, so all instances share it.
 */
package app.connection.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TabHost

import androidx.annotation.AnyThread
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat

import app.config.AppConfig
import app.config.HomeSelector
import app.permission.PermissionResultCallback
import app.connection.request.ConnectionRequestStore
import app.connection.request.JourneyRequest
import app.ui.location.INeedStationCallback
import app.map.MapPickerController
import app.kids.request.NavigationScreenProvider
import app.binding.MenuItemModel
import app.binding.PageFragment
import app.hci.request.AppSupport
import app.hci.request.ProfileStorage
import app.shared.SharedState
import app.trm.TrmScreen
import app.trm.TrmState
import app.ui.TabDefinition
import app.ui.animation.AnimationProvider
import app.drag.DragRefreshTask
import app.search.select.RalneVikListener
import app.request.options.TripPlannerFragment
import app.tripplanner.viewmodel.TripPlannerViewModel
import app.ralnevik.edit2.ItemEditListener
import app.util2.AppUtils
import app.util2.ViewUtils

import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.data.Location
import de.talnolor.maps.screen.BasicMapScreen
import de.talnolor.maps.screen.ExpandingMapScreen
import de.talnolor.reviews.view.SmartReviewView
import de.talnolor.tracking.Webbug
import de.talnolor.trm.TrmLocationType
import de.talnolor.ui.draganddrop.DragAndDropLayout
import de.talnolor.ui.planner.view.ConnectionQuickInputPanel
import de.talnolor.ui.planner.view.ConnectionRequestHeaderView
import de.talnolor.ui.ralnevik.view.RalneVikView
import de.talnolor.ui.view.DragableLinearLayout

/**
 * searchTrigger is only read later, when createPresenters runs after attach; a null value falls
 * back to the configured trigger there.
 */
class ConnectionRequestFragment2(searchTrigger: MainConfig.SearchTrigger?) : PageFragment(), NavigationScreenProvider {
    constructor() : this(AppConfig.getInstance2().searchTrigger)

    /**
     * Set only by createPresenters through runWhenAttached; onCreateView and its observers read it
     * without an isInitialized check, so the view must not be built before that deferred call has
     * run.
     */
    private lateinit var viewModel: TripPlannerViewModel
    /**
     * startSearch, refreshSelection and handleBack2 check isInitialized first; every other use
     * assumes the presenter already exists.
     */
    lateinit var presenter: TripPlannerFragment
    private var rootView: ViewGroup? = null
    /**
     * When set, the screen is in child mode: no start action, no map layouts, no quick input
     * panel, a forced-open drop-down header and no screen tracking on resume.
     */
    private var request: ConnectionRequestFragment? = null
    private var dragAndDropLayout: DragAndDropLayout? = null
    private var quickInputPanel: ConnectionQuickInputPanel? = null
    var combinedDeparture = false
    /**
     * True at start and after every onStop; cleared once the quick input panel has received its
     * focus refresh, so markResumed refreshes it at most once per stop.
     */
    private var needsHistoryRefresh = true
    private val permissionListener: PermissionResultCallback = LocationPermissionListener()
    private var ralneVikView: RalneVikView? = null
    /**
     * Tab definitions saved from the quick input panel in onDestroyView and handed back to
     * setupWithStoredTabs when the view is rebuilt.
     */
    private var storedTabs: List<TabDefinition>? = null
    private var takeMeHomeItem: MenuItemModel? = null
    private var clearInputItem: MenuItemModel? = null
    private var optionsItem: MenuItemModel? = null
    private var myTrainItem: MenuItemModel? = null
    /**
     * When true, onCreateView skips the favorites quick input panel.
     */
    @JvmField
    var suppressHistory = false

    //Map-based layout members
    var expandedY = 0f //height of the expanded layout part
    /**
     * Recomputed on each onCreateView; HistoryTabListener uses it to decide whether selecting the
     * map tab builds the expanding map.
     */
    private var expandingMapLayout = false
    /**
     * Created lazily by showExpandingMap and then reused; onDragPositionChanged dereferences it
     * with !!, so drag callbacks must only come after it exists.
     */
    var expandingMap: ExpandingMapScreen? = null
    var dragLayout: DragableLinearLayout? = null
    private var mapPlaceholder: View? = null
    /**
     * Set at the start of every slide animation to the opposite of that animator's showing flag.
     */
    var mapVisible = false
    /**
     * Tracks whether a drag has added the map fragment; the map placeholder is shown exactly while
     * this is false.
     */
    private var mapExpanded = false
    /**
     * Only one anchor listener is kept registered; it is removed before a new one is added and
     * again in onDestroyView.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Whichever handle (above or under) is active for the configured drop-down position, or null
     * when none was found.
     */
    private var dropDownHandle: ImageView? = null
    private var compactStyle: Boolean = false

    /**
     * Runs at construction, before attach, so menu actions can be created here while the presenter
     * must wait for the attach callback.
     */
    init {
        runWhenAttached { createPresenters(searchTrigger) }
        compactStyle =
            AppConfig.getInstance2().getBoolean("REQUEST_COMPACT_STYLE", false)
        setBackPressAction { handleBack2() }
        setMenuPending()
        if (AppConfig.getInstance2().isMapAndBringMeHomeAvailable) {
            takeMeHomeItem =
                addAction(R.string.haf_action_take_me_home, 5) { takeMeHome() }.setShowAsActionIfRoom(false)
        }
        // With RESET_INPUT_COMPLETE the clear action resets the whole request; otherwise the
        // legacy variant clears only start and target.
        if (AppConfig.getInstance2().getBoolean("CONN_REQUEST_RESET_INPUT", true)) {
            if (AppConfig.getInstance2().getBoolean("RESET_INPUT_COMPLETE", true)) {
                clearInputItem =
                    addAction(R.string.haf_action_clear_input, 20) { clearInput() }.setShowAsActionIfRoom(false)
            } else {
                clearInputItem =
                    addAction(R.string.haf_action_clear_input, 20) { clearInputLegacy() }.setShowAsActionIfRoom(false)
            }
        }
        // The options action is added only when options are not already shown inside the screen.
        if (!AppConfig.getInstance2().getBoolean("REQUEST_OPTIONS_IN_SCREEN", false)) {
            optionsItem = addAction(
                R.string.haf_options,
                R.drawable.haf_action_settings,
                0
            ) { openOptions() }
        }
        if (AppConfig.getInstance2().getBoolean("MY_TRAIN_SHOW_USE_AS_DEPARTURE_ACTION_MENU", false)) {
            myTrainItem =
                addAction(R.string.haf_action_my_train_as_departure, 0) { this.useMyTrainAsDeparture() }
                    .setShowAsActionIfRoom(false)
        }
    }

    private fun takeMeHome() {
        HomeSelector(requireContext(), navigator, this).openHomeSelection()
    }

    fun openOptions() {
        presenter.openOptions()
    }

    private fun refreshView() {
        tabletMapHost.refresh()
    }

    /**
     * Safe to call from any thread because it only posts the visibility update to the main thread.
     */
    @AnyThread
    fun updateMenuLater() {
        AppUtils.runOnMainThread(Runnable { this.updateMyTrainItemVisibility() })
    }

    @UiThread
    private fun updateMyTrainItemVisibility() {
        // The item exists only when the my-train action is configured, and it is visible only
        // while a shared journey is present.
        if (myTrainItem != null) {
            myTrainItem!!.setVisible(SharedState.instance != null)
        }
    }

    /**
     * Passing true disables every item and passing false enables them.
     * hasCurrentPositionLiveData feeds this directly.
     */
    private fun setMenuItemsDisabled(disabled: Boolean) {
        if (takeMeHomeItem != null) {
            takeMeHomeItem!!.setEnabled(!disabled)
        }
        if (clearInputItem != null) {
            clearInputItem!!.setEnabled(!disabled)
        }
        if (optionsItem != null) {
            optionsItem!!.setEnabled(!disabled)
        }
        if (myTrainItem != null) {
            myTrainItem!!.setEnabled(!disabled)
        }
        // Asking the activity to rebuild its options menu makes the changed enabled states show
        // up.
        talnolorContext.getActivity().supportInvalidateOptionsMenu()
    }

    /**
     * Back is handled in priority order: an expanded map collapses first, then a running search is
     * cancelled, and only then does the navigator leave the screen.
     */
    @UiThread
    fun handleBack2() {
        if (expandingMap != null && expandingMap!!.isMapExpanded) {
            expandingMap!!.setExpanded(false);
        } else if (::presenter.isInitialized && presenter.loader != null) {
            presenter.cancelPending();
        } else {
            navigator.navigate(null, this, 9)
        }
    }

    /**
     * Deselects any profile when profiles are enabled, applies a request with all three values
     * null, then lets the child request handle back.
     */
    fun clearInput() {
        if (MainConfig.INSTANCE.isConnOptionsProfilesEnabled) {
            ProfileStorage.getRepository().selectProfile(null)
        }
        presenter.applyRequest(JourneyRequest(null, null, null))
        if (request != null) request!!.handleBack()
    }

    /**
     * Reuses the current request from the holder, so every field other than start and target is
     * kept when it is applied again.
     */
    fun clearInputLegacy() {
        val `in` = presenter.requestHolder.value
        `in`.startLocation = null
        `in`.target = null
        presenter.applyRequest(`in`)
        if (request != null) request!!.handleBack()
    }

    fun useMyTrainAsDeparture() {
        // Returns without change when there is no shared journey. The journey must have at least
        // one stop, because getStop(0) throws on an empty list.
        val journey = SharedState.instance ?: return
        val firstStop = journey.allStops.getStop(0)
        // The first stop becomes the start location; the journey and that stop are attached so the
        // request keeps its reference to the train.
        val requestIn = JourneyRequest(firstStop.location, null, null)
        requestIn.journey = journey
        requestIn.referenceStop = firstStop
        // Saving to the store also triggers the liveData observer, which calls onRequestChanged
        // while a view exists.
        ConnectionRequestStore.save(requestIn)
        refreshSelection(200)
    }

    /**
     * Posts to the main thread; the hasCurrentPositionLiveData observer goes through here rather
     * than calling the private method directly.
     */
    @AnyThread
    fun setMenuItemsDisabledLater(disabled: Boolean) {
        AppUtils.runOnMainThread(Runnable { this.setMenuItemsDisabled(disabled) })
    }

    /**
     * Does nothing for layouts without a map container. secondStage selects mode 2, used by the
     * map-based sheet, and false selects mode 1, used by the map tab.
     */
    @UiThread
    fun showExpandingMap(secondStage: Boolean) {
        if (rootView == null || rootView!!.findViewById<View?>(R.id.container_map) == null) return
        val mapContainer = rootView!!.findViewById<View>(R.id.container)
        val controller =
            MapPickerController(this, mapContainer, talnolorContext, presenter.searchInput, if (secondStage) 2 else 1)
        // The first call creates the screen; later calls reuse it, reinstall the layout listener,
        // and in mode 1 also reinitialise the screen and attach overlays again.
        if (expandingMap == null) {
            expandingMap = controller.createScreen()
        } else {
            controller.installLayoutListener(expandingMap!!)
            if (controller.mode == 1) {
                controller.initScreen(expandingMap!!)
                controller.attachOverlays(expandingMap!!)
            }
        }
        // In the map-based layout the old layer sets are cleared and two slide animators are
        // registered, one with showing false and one with showing true, that move the sheet.
        if (secondStage) {
            expandingMap!!.clearLayerSets()
            expandingMap!!.addEnterAnimation(
                MapSlideAnimator(dragLayout!!, false, expandingMap!!),
                MapSlideAnimator(dragLayout!!, true, expandingMap!!)
            )
        }
        // Only the first stage adds the map at once; in the second stage onDragPositionChanged
        // adds it when the sheet is dragged. commitAllowingStateLoss lets this run even after
        // state has been saved.
        if (!secondStage) {
            childFragmentManager.beginTransaction().disallowAddToBackStack()
                .replace(R.id.container_map, expandingMap!!).commitAllowingStateLoss()
        }
    }

    fun startSearch(autoStart: Boolean) {
        if (::presenter.isInitialized) {
            presenter.startSearch(autoStart)
        } else {
            // the presenter is only created once the fragment is attached
            runWhenAttached { presenter.startSearch(autoStart) }
        }
    }

    /**
     * Only the top-level screen reports a start state; in child mode it returns null.
     */
    override fun getStartAction(): TrmState? {
        if (request == null) {
            return TrmState(TrmScreen.CONNECTION_REQUEST, TrmLocationType.NONE, null)
        }
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setTitleLater(R.string.haf_nav_title_planner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The expanding and map-based layouts both require that there is no child request and that
        // AppUtils is not initialized.
        expandingMapLayout =
            !AppUtils.isInitialized && request == null && AppConfig.current.isExpandingMapEnabled

        val mapBasedLayout =
            (AppConfig.current.configStore.getBoolean("MAP_BASED_PLANNER", false) && request == null && !AppUtils.isInitialized)

        // Example: MAP_BASED_PLANNER true, no child and AppUtils not initialized gives the
        // map-based layout; the same flag with a child request gives the non-scrolling layout;
        // otherwise a display shorter than the threshold dimension gives the scrolling layout.
        val layout: Int
        if (mapBasedLayout) {
            layout = R.layout.haf_request_screen_root_map_based
        } else if (expandingMapLayout) {
            layout = R.layout.haf_request_screen_root_expanding_map
        } else if (AppConfig.current.configStore.getBoolean("MAP_BASED_PLANNER", false) || resources.displayMetrics.heightPixels >= getResources().getDimensionPixelSize(
                R.dimen.haf_connection_request_scrolling_height_threshold
            )
        ) {
            layout = R.layout.haf_root_layout_non_scrolling
        } else {
            layout = R.layout.haf_root_layout_scrolling
        }
        rootView = inflater.inflate(layout, container, false) as ViewGroup?
        val contentContainer = rootView!!.findViewById<ViewGroup>(R.id.container)
        // applyStyle with force true changes the context's theme itself, before the compact layout
        // inflates, so the compact attributes resolve during that inflation.
        if (compactStyle) {
            requireContext().getTheme()
                .applyStyle(R.style.HaConTheme_CompactStyle, true)
            inflater.inflate(R.layout.haf_screen_connection_request_compact, contentContainer, true)
        } else {
            inflater.inflate(R.layout.haf_screen_connection_request, contentContainer, true)
        }
        dragAndDropLayout = rootView!!.findViewById(R.id.drag_and_drop_container)
        val headerView =
            rootView!!.findViewById<ConnectionRequestHeaderView>(R.id.connection_request_header)
        // The header gets the view model for its state and the presenter for its button actions.
        headerView.setViewModel(viewModel, this)
        headerView.setActions(presenter)
        // True in top-level mode; postValue delivers the value to observers asynchronously on the
        // main thread.
        val disabled = request == null
        viewModel.noRequestLiveData.postValue(disabled)
        if (dragAndDropLayout != null) {
            // The listener is cleared again in onDestroyView.
            dragAndDropLayout!!.setDragAndDropEventListener(DragAndDropEventListener(this))
        }

        // The take-me-there bar shows on the top-level screen only when its bar position is ABOVE.
        // With a child request it needs RALNEVIK_BAR_IN_UNIFIED_PLANNER.
        val ralneVikEnabled = AppConfig.current.isRalneVikEnabled && ((request == null && AppConfig.current
            .ralneVikBarPosition == MainConfig.RalneVikBarPosition.ABOVE) || (request != null && AppConfig.current.configStore.getBoolean(
            "RALNEVIK_BAR_IN_UNIFIED_PLANNER",
            false
        )))
        // Either view may be missing from the chosen layout; the container's visibility follows
        // the same flag as the bar.
        ralneVikView = rootView!!.findViewById(R.id.list_take_me_there)
        val ralneVikContainer = rootView!!.findViewById<View>(R.id.tmt_container)
        if (ralneVikView != null) {
            ViewUtils.setVisibleOrGone(ralneVikView, ralneVikEnabled)
            ViewUtils.setVisibleOrGone(ralneVikContainer, ralneVikEnabled)
            if (ralneVikEnabled) {
                ralneVikView!!.setListener(
                    RalneVikListener(
                        requireContext(),
                        navigator,
                        talnolorContext,
                        MainConfig.getInstance()!!.onHistoryItemSelected
                    ), ItemEditListener(
                        talnolorContext
                    ), "tripplanner"
                )
            }
        }
        // The ViewStub can inflate only once, but each onCreateView inflates a new root, so the
        // panel is rebuilt for every view.
        if (AppConfig.current.configStore.getBoolean(
                "REQUEST_WITH_FAVORITES",
                false
            ) && !suppressHistory && request == null
        ) {
            val quickInputStub = rootView!!.findViewById<ViewStub>(R.id.viewstub_history)
            if (quickInputStub != null) {
                quickInputStub.inflate()
                quickInputPanel =
                    rootView!!.findViewById<ConnectionQuickInputPanel>(R.id.tabhost_history)
                if (quickInputPanel != null) {
                    quickInputPanel!!.setOnTabChangeListener(HistoryTabListener())
                    // combinedDeparture selects the combined departure setup; otherwise tabs saved
                    // from the previous view are restored.
                    if (combinedDeparture) {
                        quickInputPanel!!.setupWithCombinedConnectionDeparture(
                            talnolorContext, childFragmentManager, presenter.searchInput
                        )
                    } else {
                        quickInputPanel!!.setupWithStoredTabs(
                            talnolorContext,
                            childFragmentManager,
                            presenter.searchInput,
                            storedTabs
                        )
                    }
                    // The panel gets its refresh here, so clearing the flag stops markResumed from
                    // refreshing it a second time until the next onStop.
                    quickInputPanel!!.handleFocusChange(false)
                    needsHistoryRefresh = false
                }
            }
        }


        val smartReviewView = rootView!!.findViewById<SmartReviewView?>(R.id.view_smartreview)
        if (smartReviewView != null) {
            // The tracking event fires only when the view is visible at creation; the listener
            // handles later visibility changes.
            smartReviewView.visibility = smartReviewView.computeVisibility()
            if (smartReviewView.visibility == View.VISIBLE) {
                Webbug.trackEvent("smartratings-displayed")
            }
            smartReviewView.setStateChangedListener(
                ReviewVisibilityListener(this, smartReviewView)
            )
        }
        // The drop-down is skipped when it is configured as DISABLE and always in the map-based
        // planner.
        if (AppConfig.current.getConnectionRequestDropDown() != MainConfig.RequestDropDown.DISABLE && !AppConfig.current.configStore.getBoolean(
                "MAP_BASED_PLANNER",
                false
            )
        ) {
            val dropDownAbove = rootView!!.findViewById<ImageView>(R.id.connection_request_drop_down_handle)
            val dropDownUnder = rootView!!.findViewById<ImageView>(R.id.connection_quickinputpanel_drop_down_handle)
            if (AppConfig.current.getConnectionRequestDropDown() === MainConfig.RequestDropDown.ABOVE) {
                if (dropDownAbove != null) {
                    ViewUtils.setVisibleOrGone(dropDownAbove, true)
                    dropDownHandle = dropDownAbove
                    dropDownAbove.setOnClickListener(DropDownClickListener())
                    dropDownAbove.setOnTouchListener(DropDownTouchListener(dropDownAbove))
                }
                if (dropDownUnder != null) {
                    ViewUtils.setVisibleOrGone(dropDownUnder, false)
                }
            } else if (AppConfig.current.getConnectionRequestDropDown() === MainConfig.RequestDropDown.UNDER) {
                if (dropDownAbove != null) ViewUtils.setVisibleOrGone(dropDownAbove, false)
                if (dropDownUnder != null) {
                    ViewUtils.setVisibleOrGone(dropDownUnder, true)
                    dropDownHandle = dropDownUnder
                    dropDownUnder.setOnClickListener(DropDownClickListener())
                    dropDownUnder.setOnTouchListener(DropDownTouchListener(dropDownUnder))
                }
                // Move tabhost
                val tabHost = rootView!!.findViewById<ViewGroup?>(android.R.id.tabs)
                if (tabHost != null) {
                    // In the UNDER position the tab strip is detached from its parent and re-added
                    // inside the drop-down header, below the search button or, in compact style,
                    // below the options description, with its elevation removed.
                    val parent = tabHost.parent as ViewGroup?
                    parent?.removeView(tabHost)
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.addRule(
                        RelativeLayout.BELOW,
                        if (!compactStyle) R.id.button_search else R.id.options_description
                    )
                    val dropDownHeader =
                        rootView!!.findViewById<RelativeLayout?>(R.id.drop_down_header)
                    if (dropDownHeader != null) {
                        dropDownHeader.addView(tabHost, params)
                        ViewCompat.setElevation(tabHost, 0f)
                    }
                }
            }
            // Applies the shared expanded state without animation; child mode then forces the
            // header open and hides the handle so it cannot be collapsed.
            updateDropDownHeader(dropDownExpanded, false)
            if (request != null) {
                updateDropDownHeader(true, false)
                if (dropDownHandle != null) {
                    ViewUtils.setVisibleOrGone(dropDownHandle!!, false)
                }
            }
        }


        presenter.checkCurrentPosition()
        if (mapBasedLayout) {
            mapPlaceholder = rootView!!.findViewById(R.id.text_map_based_placeholder_map)
            // A non-null content container that is not a DragableLinearLayout throws here, so the
            // map-based layout must use that type for its container.
            dragLayout = contentContainer as DragableLinearLayout?
            val indicator =
                contentContainer.findViewById<ImageView?>(R.id.image_map_based_planner_expand_indicator)
            dragLayout!!.expandIndicator = indicator
            // Views that can start a drag of the sheet; any that the layout lacks are skipped.
            val moveHandles = ArrayList<View?>()
            if (indicator != null) {
                moveHandles.add(indicator)
            }
            val myHead = contentContainer.findViewById<View?>(R.id.layout_head)
            if (myHead != null) {
                moveHandles.add(myHead)
            }
            if (ralneVikView != null) {
                moveHandles.add(ralneVikView)
            }
            val header = contentContainer.findViewById<View?>(R.id.drop_down_header)
            if (header != null) {
                moveHandles.add(header)
            }
            dragLayout!!.moveHandles = moveHandles.filterNotNull()
            if (layoutListener != null) rootView!!.viewTreeObserver.removeOnGlobalLayoutListener(
                layoutListener
            )
            // The anchor listener is tied to this content container, so a new one is needed for
            // each view.
            layoutListener = AnchorLayoutListener(this, contentContainer)
            rootView!!.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            ViewUtils.setVisibleOrGone(mapPlaceholder, !mapExpanded)
            // Prepares the map in second-stage mode without adding it; the placeholder stands in
            // until a drag adds the map.
            showExpandingMap(true)
        }
        // Both observers are bound to the view lifecycle, so they end with the view and are
        // registered again on the next onCreateView. A true value disables the menu items.
        viewModel.hasCurrentPositionLiveData.observe(
            viewLifecycleOwner
        ) { b: Boolean -> this.setMenuItemsDisabledLater(b) }

        ConnectionRequestStore.liveData.observe(
            viewLifecycleOwner
        ) { requestIn: JourneyRequest -> this.onRequestChanged(requestIn) }
        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (layoutListener != null && rootView != null) {
            rootView!!.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            layoutListener = null
        }
        if (dragAndDropLayout != null) {
            dragAndDropLayout!!.setDragAndDropEventListener(null)
        }
        if (quickInputPanel != null) {
            // The tabs are kept so that the next onCreateView can restore the panel.
            storedTabs = quickInputPanel!!.tabDefinitions
        }
    }

    override fun onStop() {
        super.onStop()
        needsHistoryRefresh = true
    }

    /**
     * While paused the fragment stops receiving permission results.
     */
    override fun markPaused() {
        isResumed = false
        permissionListeners.remove(permissionListener)
    }

    override fun markResumed() {
        super.markResumed()
        // Screen tracking happens only in top-level mode.
        if (request == null) {
            Webbug.trackScreen(requireActivity(), "tripplanner-main")
        }
        presenter.clearViews()
        permissionListeners.add(permissionListener)
        if (needsHistoryRefresh && quickInputPanel != null) {
            quickInputPanel!!.handleFocusChange(true)
            needsHistoryRefresh = false
        }
    }

    /**
     * With the expanding map enabled the screen's location callback is cleared.
     */
    override fun onMapScreenAttached(screen: BasicMapScreen) {
        if (AppConfig.current.isExpandingMapEnabled) {
            screen.setLocationCallback(null, 100, 200)
        }
    }

    /**
     * Always returns true. Without the expanding map a route zoom is posted; with it, locations
     * picked on the map are written into the search input, bracketed by pendingUpdate true and
     * false.
     */
    override fun supportsMapScreen(screen: BasicMapScreen): Boolean {
        if (!AppConfig.current.isExpandingMapEnabled) {
            AppUtils.runOnMainThread(RouteZoomRunnable(this, screen))
        } else {
            screen.setLocationCallback(object : INeedStationCallback {
                override fun setLocation(lcn: Location?, type: Int) {
                    presenter.searchInput.pendingUpdate = true
                    presenter.searchInput.setLocation(lcn, type);
                    presenter.searchInput.pendingUpdate = false
                }
            }, 100, 200)
        }
        return true
    }

    private fun createPresenters(searchTrigger: MainConfig.SearchTrigger?) {
        viewModel = TripPlannerViewModel(requireContext())
        // The view model must exist first because the presenter takes it as an argument.
        presenter = TripPlannerFragment(viewModel, this, searchTrigger ?: AppConfig.getInstance2().searchTrigger, requireActivity(), navigator, this)
    }


    /**
     * The request field is set at once, so it affects the layout choice only if this is called
     * before onCreateView; the presenter link waits for attach.
     */
    fun setChildRequest(child: ConnectionRequestFragment) {
        request = child
        runWhenAttached { addChild(child) }
    }

    /**
     * When the presenter is missing, the selection is queued. The view refresh is always queued,
     * and the menu update runs only once a view exists.
     */
    @AnyThread
    fun refreshSelection(maxChanges: Int?) {
        if (::presenter.isInitialized) {
            presenter.setStartPosition(maxChanges)
        } else {
            runWhenAttached { this.setPresenterSelection(maxChanges) }
        }
        runWhenAttached { this.refreshView() }
        if (rootView != null) {
            updateMenuLater()
        }
    }

    @UiThread
    private fun setPresenterSelection(maxChanges: Int?) {
        presenter.setStartPosition(maxChanges)
    }

    @UiThread
    private fun addChild(child: ConnectionRequestFragment) {
        presenter.overviewFragment = child
    }

    /**
     * The argument is not used; the view model reloads its state, then the selection is refreshed
     * without a change limit.
     */
    private fun onRequestChanged(requestIn: JourneyRequest) {
        viewModel.refresh()
        presenter.clearViews()
        refreshSelection(null)
    }


    /**
     * Rechecks the current position when the results mention fine location, whatever the grant
     * result, and stops at the first match.
     */
    inner class LocationPermissionListener : PermissionResultCallback {
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String?>,
            grantResults: IntArray
        ) {
            for (permission in permissions) {
                if (Manifest.permission.ACCESS_FINE_LOCATION == permission) {
                    presenter.checkCurrentPosition()
                    return
                }
            }
        }
    }


    inner class DropDownClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // Toggles the companion state, which is shared by every instance, then animates the
            // header.
            dropDownExpanded = !dropDownExpanded
            updateDropDownHeader(dropDownExpanded, true)
        }
    }


    inner class DropDownTouchListener(private val view: View) : View.OnTouchListener {
        /**
         * Built when the listener is constructed; the !! throws if the fragment has no context at
         * that moment.
         */
        private val gestureDetector = GestureDetectorCompat(
            this@ConnectionRequestFragment2.context!!, FlingGestureListener()
        )

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

        inner class FlingGestureListener : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Any vertical fling longer than 50 pixels in either direction counts; for example
                // e1.y 400 and e2.y 320 differ by 80, so performClick runs the drop-down toggle.
                // Every fling is reported as consumed.
                if (e1.y - e2.y > 50 || e2.y - e1.y > 50) {
                    view.performClick()
                }
                return true
            }
        }
    }

    inner class HistoryTabListener : TabHost.OnTabChangeListener {
        override fun onTabChanged(tabId: String?) {
            if (dragAndDropLayout != null) {
                // Drag and drop is active only on the drag-and-drop tab, and a refresh task is
                // posted after each change.
                dragAndDropLayout!!.enabled = "drag_and_drop" == tabId
                AppUtils.runOnMainThread(DragRefreshTask(dragAndDropLayout))
            }
            val entered = "map" == tabId
            if (entered) {
                Webbug.trackScreen(requireActivity(), "locationsearch-frommap")
            }
            // Entering the map tab builds the first-stage map only in the expanding-map layout.
            if ("map" == tabId && expandingMapLayout) {
                showExpandingMap(false)
            }
            if (expandingMap != null) {
                val accessible = "map" == tabId
                val view = expandingMap!!.view
                if (view != null) {
                    // Outside the map tab the map view and its descendants are hidden from
                    // accessibility services.
                    view.setImportantForAccessibility(if (!accessible) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
                }
            }
        }
    }

    inner class MapSlideAnimator(
        private val layout: DragableLinearLayout,
        private val showing: Boolean,
        var screen: ExpandingMapScreen
    ) : AnimationProvider {
        override fun createAnimator(): Animator? {
            // Showing moves the sheet to expandedY; hiding moves it down by its full height.
            val y = if (showing) expandedY else layout.height.toFloat()
            val result = ObjectAnimator.ofFloat(layout, "translationY", y)
            result.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    if (!showing) layout.snapToAnchor(false)
                    // The map's bottom padding is the part of the sheet still on screen: a height
                    // of 1200 with expandedY 700 gives 500, while hiding gives 0.
                    val padding: Int = (layout.height - y).toInt()
                    screen.onMapPaddingChanged(0, 0, 0, padding)
                    mapVisible = !showing
                }
            })
            return result
        }
    }

    /**
     * Position 0 removes the map once it has been added; any larger position adds it if it is
     * missing. Repeated positions on the same side therefore cause no extra transactions.
     */
    fun onDragPositionChanged(position: Float, container: ViewGroup) {
        if (position == 0f && expandingMap!!.isAdded) {
            mapExpanded = false
            expandingMap!!.setExpanded(false)
            childFragmentManager.beginTransaction().remove(expandingMap!!).commitAllowingStateLoss()
        } else if (position > 0f && !expandingMap!!.isAdded) {
            mapExpanded = true
            childFragmentManager.beginTransaction().replace(R.id.container_map, expandingMap!!)
                .commitAllowingStateLoss()
        }
        ViewUtils.setVisibleOrGone(mapPlaceholder, !mapExpanded)
        // update the map screen's menu items for the new state
        val screen = expandingMap!!
        val expandItem = screen.expandMenuItem
        if (expandItem != null) {
            expandItem.setVisible(screen.expandMenuEnabled && mapExpanded)
        }
        if (screen.expandMenuItem != null) {
            // The extra item is shown only when the expand menu is enabled, the map is expanded
            // and the map state offers it; otherwise it is hidden.
            if (screen.expandMenuEnabled && mapExpanded && screen.mapState.isExtraMenuItemAvailable()) {
                screen.showExtraMenuItem()
            } else {
                val extraItem = screen.extraMenuItem
                if (extraItem != null) {
                    extraItem.setVisible(false)
                }
            }
        }
        // While the map is embedded but not fully expanded, the padding equals the uncovered
        // height: a container of 1000 with position 600 gives 400.
        if (mapExpanded && !expandingMap!!.isMapExpanded) {
            expandingMap!!.onMapPaddingChanged(0, 0, 0, (container.height - position).toInt())
        }
    }

    fun updateDropDownHeader(expanded: Boolean, animate: Boolean) {

        // Requires an existing root view because of the !!.
        val header = rootView!!.findViewById<View?>(R.id.drop_down_header)
        if (header != null) {
            if (expanded) ViewUtils.expandView(header, animate)
            else ViewUtils.collapseView(header, animate)
        }
        if (dropDownHandle != null) {
            // The icon shows collapse while expanded and expand while collapsed, tinted with the
            // primary color.
            val res = if (expanded) R.drawable.haf_ic_collapse_inv else R.drawable.haf_ic_expand_inv
            dropDownHandle!!.setImageResource(res)
            dropDownHandle!!.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.haf_primary), PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun show2(params: NavigationScreenProvider.ScreenParams) {
        refreshSelection(params.maxChanges)
        // The map planner path starts the search, with ignoresFlags passed as autoStart.
        if (params.usesMapPlanner) startSearch(params.ignoresFlags)
    }


    override val title: String
        get() = "connection"

    companion object {
        /**
         * Read from configuration once when the class is loaded, then shared and toggled across
         * all instances for as long as the process lives.
         */
        private var dropDownExpanded = AppConfig.current.configStore.getBoolean(
            "CONNECTION_REQUEST_DROP_DOWN_INIT_EXPAND", true
        )
    }
}
