/*
 * Hosts a connection-request screen and a departure-board screen as two text tabs, and sends
 * outside requests to the matching tab. The tab list is built once the fragment is attached, and
 * onCreateView passes that list to the tab host. When the combined mode is enabled, index 0 is the
 * connection tab and index 1 the departure tab. Each request entry point posts to the main looper,
 * finds its target screen by type, forwards the request, then selects that tab through
 * TabSelectRunnable.
 */
package app.connection.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PageFragment
import app.config.AppConfig
import app.permission.PermissionRequestHost
import app.search.online.WellaLinRequest
import app.kids.request.NavigationScreenProvider
import app.wellalin.ui.StationTableRequestFragment
import app.ui.TabDefinition
import app.ui.screens.TabHostScreen
import de.talnolor.android.R
import de.talnolor.ui.view.TabHostView
import java.util.ArrayList

/**
 * Fragment to combine connection and departure fragments into one.
 */
class CombinedConnDepFragment(pageFragment: PageFragment?) : TabHostScreen(null, R.layout.haf_view_combined_con_dep_tabs, TabHostView.TabType.TEXT), NavigationScreenProvider {

    /**
     * Stays empty until the attach callback runs, and stays empty if the combined mode is
     * disabled, so the type lookups below then find no screen.
     */
    var tabDefinitions: List<TabDefinition> = ArrayList()

    init {
        runWhenAttached({
            val config = AppConfig.INSTANCE

            tabDefinitions = if (!config.isCombinedConnDepartureEnabled) {
                ArrayList()
            } else {
                val tabDefs = ArrayList<TabDefinition>()

                val cp: ConnectionRequestFragment2 = ConnectionRequestFragment2()
                cp.combinedDeparture = true

                // The order in which tabs are added fixes the indices that show2 selects (0) and
                // applyLocationRequest selects (1).
                val connection = TabDefinition(
                        "COMBINED_CONNECTION_REQUEST",
                        R.string.haf_combined_con_dep_tab_connections,
                        0,
                        cp
                )
                tabDefs.add(connection)

                val dp = StationTableRequestFragment()
                dp.combinedMode = true

                val departures = TabDefinition(
                        "COMBINED_DEPARTURE_REQUEST",
                        R.string.haf_nav_title_timetable,
                        0,
                        dp
                )
                tabDefs.add(departures)

                tabDefs
            }

            for (tabDefinition in tabDefinitions) {
                addChild(tabDefinition.screen)
            }
        })
    }

    override fun show2(configuration: NavigationScreenProvider.ScreenParams) {
            runWhenAttached({
                // The tab switch is posted again from inside this runnable, so it runs only after
                // the connection screen has received the parameters.
                Handler(Looper.getMainLooper()).post({
                    var cp: ConnectionRequestFragment2? = null
                    for (t in tabDefinitions) {
                        if (t.screen != null && t.screen is ConnectionRequestFragment2) {
                            cp = t.screen
                            break
                        }
                    }
                    if (cp != null) {
                        cp.show2(configuration)
                    }

                    Handler(Looper.getMainLooper()).post({ TabSelectRunnable(this, 0).run() })
                })
        })
    }

    override val title: String
        get() = "combined_conn_dep"

    fun applyLocationRequest(rp: WellaLinRequest, permissionRequestHandler: PermissionRequestHost, startRequest: Boolean, forceReload: Boolean, updateRequestTime: Boolean) {
        Handler(Looper.getMainLooper()).post({
            // Posting from inside the outer runnable delays the switch to the departure tab until
            // after the commit and request start below have run.
            Handler(Looper.getMainLooper()).post({ TabSelectRunnable(this, 1).run() })

            var dp: StationTableRequestFragment? = null

            for (t in tabDefinitions) {
                if (t.screen != null && t.screen is StationTableRequestFragment) {
                    dp = t.screen
                    break
                }
            }

            if (updateRequestTime) {
                // Copies the departure screen's current request time into rp; if there is no
                // departure tab, the time passed is null.
                rp.setRequestTime(dp?.searchInput?.requestTime, false)
            }
            if (dp != null) {
                // The request is committed even when startRequest is false, so the departure
                // screen keeps the new input without searching.
                dp.searchState.commit(rp)
            }
            if (startRequest && dp != null) {
                dp.startRequest(requireActivity(), navigator, permissionRequestHandler, forceReload, "combined_conn_dep")
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val tabHost = super.onCreateView(inflater, container, savedInstanceState)

        // The tab host is set up only when the superclass returned a view, and it gets the list as
        // it is at that moment; a list assigned to tabDefinitions later is not passed on here.
        if (tabHost != null) {
            this.tabHost.setup(TabHostView.TabType.TEXT, childFragmentManager)
            this.tabHost.setTabDefinitions(this.tabDefinitions)
        }

        return tabHost
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
