/*
 * Shows the outcome of a finished request; TripPlannerFragment.RequestCallback schedules it on the
 * main thread. With no overview fragment on the owner, it builds a fresh
 * ConnectionOverviewFragment, feeds the request through the holder's callback and navigates to the
 * holder's screen. With one, it builds a new results page for the selected connection group, swaps
 * it into the overview's bottom container, links it in place of the previous result page, and
 * navigates to the planner screen. appendRequest chooses onSelected over onRemoved on both paths.
 */
package app.request.options

import android.view.View
import app.config.HomeSettings
import app.connection.request.JourneyRequest
import app.connection.view.ConnectionOverviewFragment
import app.connection.view.ResultHolder
import app.screen.config.ConfigRepository
import app.connection.view.ResultViewModel
import de.talnolor.android.R

class SearchResultRunnable(
    private val owner: TripPlannerFragment,
    private val request: JourneyRequest,
    private val appendRequest: Boolean
) : Runnable {
    override fun run() {
        if (owner.overviewFragment == null) {
            val overview = ConnectionOverviewFragment(owner.screen, null, false)
            val holder = ResultHolder(overview, overview)
            val searchable = holder.callback
            if (appendRequest) {
                searchable.onSelected(request)
            } else {
                searchable.onRemoved(request)
            }
            owner.viewNavigation.navigate(holder.screen, owner.screen, 7)
        } else {
            val settings = HomeSettings.getInstance()
            val group = settings.selectedGroupId

            val fragment = ConnectionOverviewFragment(owner.screen, null, false).apply {
                // Picks the group whose id equals the stored selection; a missing group list or no
                // match leaves selectedGroup null.
                selectedGroup = ConfigRepository.getInstance().connectionGroups?.groups?.firstOrNull { it.id == group }
            }

            if (appendRequest) {
                fragment.onSelected(request)
            } else {
                fragment.onRemoved(request)
            }

            fragment.hideListHeader = true
            fragment.headerView?.visibility = View.GONE
            val f = owner.overviewFragment;

            if(f != null) {

                // The child transaction needs the overview's view; without one, only the page
                // links below are updated.
                if(f.view != null) {
                    f.childFragmentManager.beginTransaction()
                        .disallowAddToBackStack().replace(R.id.uplanner_bottom_screen, fragment)
                        .commitAllowingStateLoss()
                }
                // Unlinking the previous result page first makes repeated searches replace that
                // page rather than pile up in childPages.
                val p = f.previousScreen
                if(p != null) {
                    f.childPages.remove(p)
                    p.parentPage = null
                }
                f.childPages.add(fragment)
                fragment.parentPage = f
                f.previousScreen = fragment
                // Binds the overview to the new page's results, then notifyPageCreated runs once
                // the links are in place.
                f.bindResultViewModel(fragment as ResultViewModel)
                f.notifyPageCreated()
            }

            owner.viewNavigation.navigate(owner.screen, null, 9)

        }
    }
}
