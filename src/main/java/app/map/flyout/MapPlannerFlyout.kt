/*
 * Map-screen flyout that shows a trip-planner request header above a connection-history fragment.
 * The header is inflated at construction but wired to the view model and request actions only in
 * bindLifecycle. Expanding or collapsing calls onVisibilityChanged. Dismissal clears the request
 * views and runs dismissAction, and closing applies the current-location mode and then runs
 * onCloseAction.
 */
package app.map.flyout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.connection.request.ConnectionRequestStore
import app.history.screen.StandaloneHistoryFragment
import app.request.options.TripPlannerFragment
import app.tripplanner.viewmodel.TripPlannerViewModel
import de.talnolor.android.R
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.ui.planner.view.ConnectionRequestHeaderView

class MapPlannerFlyout(
    context: Context,
    private val headerViewModel: TripPlannerViewModel,
    private val requestActions: TripPlannerFragment,
    private val onCloseAction: (() -> Unit)?
) : FlyoutProvider(context) {

    private val headerView: View

    // The history fragment is only created when the flyout first asks for it
    private val historyFragment by lazy {
        val fragment = StandaloneHistoryFragment(null)
        // The arguments limit the history to connection entries and set TMT_ALLOWED.
        fragment.setArguments(
            bundleOf(
                "de.talnolor.ui.history.screen.TABS" to arrayOf("CONNECTION"),
                "de.talnolor.ui.history.screen.TMT_ALLOWED" to true
            )
        )
        fragment
    }

    /**
     * Called after every expand and collapse.
     */
    var onVisibilityChanged: (() -> Unit)? = null

    /** Runs once the flyout is dismissed (the map screen's follow-up, e.g. a search). */
    var dismissAction: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        headerView = inflater.inflate(R.layout.haf_view_map_planner_flyout_header, null)
    }

    override fun getHeaderView(): View {
        return headerView
    }

    override fun getContentView(): View? {
        return null
    }

    override fun getFooterView(): View? {
        return null
    }

    override fun getFragment(): Fragment? {
        return historyFragment
    }

    /**
     * Each call adds new observers tied to the given owner. The header lookup is null-safe, so a
     * layout without that view skips the wiring.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        val headerView = this.headerView.findViewById<ConnectionRequestHeaderView>(R.id.connection_request_header)
        headerView?.setViewModel(headerViewModel, lifecycleOwner)

        headerView?.setActions(requestActions)
        requestActions.checkCurrentPosition()
        // The value is ignored, and any change simply re-lays out the flyout.
        headerViewModel.hasCurrentPositionLiveData.observe(lifecycleOwner) { currentPosition -> detachFromFlyout() }
        // Every new stored request refreshes the header and clears the request views.
        ConnectionRequestStore.liveData.observe(lifecycleOwner) { request ->
            headerViewModel.refresh()
            requestActions.clearViews()
        }
    }

    override fun getFlyoutType(): TalnolorDataTypes.FlyoutType {
        return TalnolorDataTypes.FlyoutType.MAP_PLANNER
    }

    override fun getTypeName(): String {
        return "mapplanner"
    }

    override fun hasContent(): Boolean {
        return true
    }

    override fun onCollapsed() {
        super.onCollapsed()
        if (onVisibilityChanged != null) {
            onVisibilityChanged!!.invoke()
        }
    }

    override fun onExpanded() {
        super.onExpanded()
        if (onVisibilityChanged != null) {
            onVisibilityChanged!!.invoke()
        }
    }

    override fun onDismissed() {
        requestActions.clearViews()
        dismissAction?.invoke()
    }

    override fun onClosed(animated: Boolean) {
        // The current-location mode from the search input is reapplied before the close callback
        // runs.
        requestActions.applyCurrentLocation(requestActions.searchInput.locationMode)
        if (onCloseAction != null) {
            onCloseAction.invoke()
        }
    }
}
