/*
 * Opens the location search screen for the origin field, built like the destination search but
 * with the start's request code, hint and title, and with current-position and map entries
 * controlled by feature flags. Navigation goes from the planner's screen after a tracking event.
 */
package app.planner.listeners

import android.view.View
import app.config.AppConfig
import app.ui.screens.LocationSearchFragment
import app.request.options.TripPlannerFragment
import de.talnolor.android.R
import de.talnolor.tracking.Webbug

internal class OriginClickListener(private val owner: TripPlannerFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        Webbug.trackEvent("tripplanner-origin-pressed")
        val request = owner.requestHolder.value
        owner.viewNavigation.navigate(
            LocationSearchFragment.LocationSearchBuilder(owner.activity, owner.screen, owner.searchInput).apply {
                config.apply {
                    // 100 marks the origin field
                    requestCode = 100
                    // The current-position entry shows unless REQUEST_START_CURRENT_POS is set to
                    // false; the map entry shows only when REQUEST_START_CURRENT_TRIP is true.
                    val showCurrent = AppConfig.featureFlags.getBoolean(
                        "REQUEST_START_CURRENT_POS", true
                    )
                    adapterConfig.showCurrent = showCurrent
                    adapterConfig.showPoi = true
                    val showMap = AppConfig.featureFlags.getBoolean(
                        "REQUEST_START_CURRENT_TRIP", false
                    )
                    adapterConfig.showMap = showMap
                    // Uses the start location's name, not referenceStopName, which the view
                    // model's origin label prefers, so the search text can differ from the shown
                    // origin.
                    initialText = request?.startLocation?.name
                    hint = owner.activity.getString(R.string.haf_hint_start)
                }
                if (AppConfig.featureFlags.getBoolean(
                        "REQUEST_ALLOW_UNRESOLVED_INPUT", false
                    )
                ) {
                    setRefineOnSubmit()
                }
            }.build().apply {
                setTitle3(owner.activity.getString(R.string.haf_hint_start))
            },
            owner.screen, 7
        )
    }
}
