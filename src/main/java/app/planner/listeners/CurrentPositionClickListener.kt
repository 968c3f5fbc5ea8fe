/*
 * Handles presses on the current-position button: after recording a tracking event, it fills the
 * origin with the current location when location permissions are granted, or else shows a snackbar
 * about the missing permission with a ScreenRefreshAction bound to the planner.
 */
package app.planner.listeners

import android.view.View
import app.request.options.ScreenRefreshAction
import app.request.options.TripPlannerFragment
import de.talnolor.android.R
import de.talnolor.tracking.Webbug

internal class CurrentPositionClickListener(private val owner: TripPlannerFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        Webbug.trackEvent("tripplanner-currentposition-pressed")
        if (owner.locationHelper.value.allGranted()) {
            // 100 marks the origin field
            owner.applyCurrentLocation(100)
        } else {
            val message = owner.activity.getString(R.string.haf_permission_location_snackbar)
            val label = owner.activity.getString(R.string.haf_permission_location_snackbar_action)
            owner.showSnackbar(message, label, ScreenRefreshAction(owner))
        }
    }
}
