/*
 * Deferred action that calls AppUtils.openAppSettings with the owner's context.
 */
package app.request.options

import app.util2.AppUtils

class ScreenRefreshAction(private val owner: TripPlannerFragment) : () -> Unit {
    override fun invoke() {
        AppUtils.openAppSettings(owner.appContext)
    }
}
