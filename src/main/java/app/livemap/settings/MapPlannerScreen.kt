/*
 * Runs the live map screen with a trip planner shown as a flyout over it. The view model and
 * TripPlannerFragment actions are built in a runWhenAttached block because they need a context and
 * activity, and show2 and PlannerFlyoutTask rely on that block having run. Opening the planner
 * fades out the map button, and 130 ms later a PlannerFlyoutTask builds a MapPlannerFlyout and
 * attaches it through onFlyoutAttached. A ViewVisibilityTask is posted for the button after 150 ms
 * when another flyout is attached or the planner calls its reveal action.
 */
package app.livemap.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PageFragment
import app.config.MainScreenHost
import app.connection.request.ConnectionRequestStore
import app.kids.request.NavigationScreenProvider
import app.map.flyout.FlyoutProvider
import app.map.flyout.MapPlannerFlyout
import app.request.options.TripPlannerFragment
import app.tripplanner.viewmodel.TripPlannerViewModel
import app.trm.TrmScreen
import app.trm.TrmState
import app.util2.ViewUtils
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.maps.flyout.Flyout
import de.talnolor.maps.screen.BasicMapScreen
import de.talnolor.tracking.Webbug
import de.talnolor.trm.TrmLocationType

// Manages trip planner flyout for map screen.
class MapPlannerScreen(talnolorContext: MainScreenHost, name: String, parent: PageFragment?) : BasicMapScreen(name, talnolorContext, parent), NavigationScreenProvider {

    // Open planner button on map
    private var tripSearchButton: View? = null

    // Map planner gets data from this view model.
    private lateinit var headerViewModel: TripPlannerViewModel

    // Request actions used by the planner flyout.
    private lateinit var requestActions: TripPlannerFragment

    /**
     * Both lateinit fields stay unset until this block runs; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    init {
        runWhenAttached {
            // Create view model and actions here b.c. they use context
            headerViewModel = TripPlannerViewModel(requireContext(), ConnectionRequestStore)
            requestActions = TripPlannerFragment(
                    headerViewModel, this,
                    MainConfig.getInstance()!!.searchTrigger, requireActivity(), provideTalnolorViewNavigation(),
                    this, ConnectionRequestStore
            )
            // Must come after requestActions is built, because it reads that object's searchInput.
            setAnchorView(requestActions.searchInput, 100, 200)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            // The reference is stored even when null, so a recreated view replaces the old one.
            // Alpha is 0 only when the flyout is not CLOSED and its active provider is a
            // MapPlannerFlyout. With the planner open the button is hidden; when the flyout is
            // closed or shows another provider, it is fully visible.
            it.findViewById<View>(R.id.button_map_trip_search).also { button -> tripSearchButton = button }?.let { planButton ->
                val open = flyout?.state != Flyout.FlyoutState.CLOSED
                val plannerOpen = if (open) flyout?.activeProvider is MapPlannerFlyout else false
                planButton.alpha = if (plannerOpen) 0f else 1f
            }
        }
    }

    override fun markResumed() {
        super.markResumed()
        Webbug.trackScreen(requireActivity(), "mapplanner")
    }

    // Tracks the event and shows the planner flyout.
    override fun openStartSearch() {
        Webbug.trackEvent("show-mapplanner-pressed")
        openPlanner()
    }

    /**
     * Passing null as the follow-up opens the flyout without starting a search on dismiss.
     */
    fun openPlanner() {
        runWhenAttached {
            hideButtonThen(null)
        }
    }

    override fun show2(configuration: NavigationScreenProvider.ScreenParams) {
        runWhenAttached {
            // Options for new search.
            requestActions.setStartPosition(configuration.maxChanges)

            // Start search.
            if (configuration.usesMapPlanner) {
                // startSearch is not run here: it becomes the follow-up, which only the planner
                // flyout's DismissAction invokes.
                hideButtonThen {
                    requestActions.startSearch(configuration.ignoresFlags)
                }
            }
        }

        // Show custom location flyout, otherwise open the planner and zoom to the given area.
        configuration.location?.let {
            showLocation(it, true, configuration.hasRealtime)
        } ?: run {
            configuration.returnsBoolean?.let {
                // Skipped when usesMapPlanner is true, because the block above already posted a
                // PlannerFlyoutTask and this would post a second one.
                if (it && !configuration.usesMapPlanner) {
                    openPlanner()
                }
            }
            configuration.priceInfo?.let {
                zoomTo(it)
            }
        }
    }

    /**
     * A null provider or the planner itself leaves the button alone, so attaching the planner from
     * PlannerFlyoutTask never brings the button back.
     */
    override fun onFlyoutAttached(provider: FlyoutProvider?, animate: Boolean) {
        super.onFlyoutAttached(provider, animate)
        // Resurface open planner button.
        if (provider != null && provider !is MapPlannerFlyout) {
            tripSearchButton?.let { it.postDelayed(ViewVisibilityTask(it), 150) }
        }
    }

    // Hide planner button and show planner after a short time.
    private fun hideButtonThen(afterHide: (() -> Unit)?) {
        // The fade starts at once, and the flyout is posted 130 ms later on the main looper, so it
        // is built on the UI thread whatever thread called this.
        tripSearchButton?.let { planButton -> ViewUtils.animateFade(planButton, false) }
        Handler(Looper.getMainLooper()).postDelayed(PlannerFlyoutTask(this, afterHide), 130)
    }

    override val title: String
        get() = "connection"

    override fun getStartAction(): TrmState? {
        return TrmState(
            TrmScreen.CONNECTION_REQUEST,
            TrmLocationType.NONE,
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Creates the planner flyout and attaches it.
    private class PlannerFlyoutTask(private val screen: MapPlannerScreen, private val function: (() -> Unit)?) : Runnable {

        /**
         * Reads the screen's lateinit view model and actions, so it must run after the init block.
         * The DismissAction keeps this task to reach its follow-up.
         */
        override fun run() {
            MapPlannerFlyout(screen.requireContext(), screen.headerViewModel, screen.requestActions, RevealButtonAction(this)).let { plannerFlyout ->
                plannerFlyout.dismissAction = DismissAction(plannerFlyout, this)
                screen.onFlyoutAttached(plannerFlyout, true)
            }
        }

        private class RevealButtonAction(private val task: PlannerFlyoutTask) : () -> Unit {
            override fun invoke() {
                // Posts the same delayed ViewVisibilityTask as onFlyoutAttached, handed to the
                // planner flyout to call.
                task.screen.tripSearchButton?.let { it.postDelayed(ViewVisibilityTask(it), 150) }
            }
        }

        private class DismissAction(private val flyout: MapPlannerFlyout, private val task: PlannerFlyoutTask) : () -> Unit {
            /**
             * Clearing the field first means the flyout no longer holds this object, so a later
             * dismiss through that field cannot rerun the follow-up.
             */
            override fun invoke() {
                // Remove reference to this lambda in plannerFlyout.
                flyout.dismissAction = null
                // Run the follow-up action, if any.
                task.function?.let { it() }
            }
        }
    }
}
