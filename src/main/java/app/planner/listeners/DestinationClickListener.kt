/*
 * Opens the location search screen for the destination field: it builds a LocationSearchFragment
 * preset from the planner's current request, titles it with the destination hint, and navigates to
 * it from the planner's screen after recording a tracking event.
 */
package app.planner.listeners

import android.view.View
import app.config.AppConfig
import app.ui.screens.LocationSearchFragment
import app.request.options.TripPlannerFragment
import de.talnolor.android.R
import de.talnolor.tracking.Webbug

internal class DestinationClickListener(private val owner: TripPlannerFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        Webbug.trackEvent("tripplanner-destination-pressed")
        val request = owner.requestHolder.value
        owner.viewNavigation.navigate(
            LocationSearchFragment.LocationSearchBuilder(owner.activity, owner.screen, owner.searchInput).apply {
                config.apply {
                    // 200 marks the destination field
                    requestCode = 200
                    // A null request, or one without a journey, gives false.
                    hasJourney = (request?.journey != null)
                    adapterConfig.showPoi = true
                    initialText = request?.target?.name
                    hint = owner.activity.getString(R.string.haf_hint_target)
                }
                // Refine-on-submit is turned on only when REQUEST_ALLOW_UNRESOLVED_INPUT is set;
                // the flag defaults to false.
                if (AppConfig.featureFlags.getBoolean(
                        "REQUEST_ALLOW_UNRESOLVED_INPUT", false
                    )
                ) {
                    setRefineOnSubmit()
                }
            }.build().apply {
                setTitle3(owner.activity.getString(R.string.haf_hint_target))
            },
            owner.screen, 7
        )
    }
}
