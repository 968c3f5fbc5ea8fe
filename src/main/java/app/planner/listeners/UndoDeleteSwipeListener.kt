/*
 * On a swipe, clears the planner's request and shows a snackbar offering to undo; when searches
 * start on any input, the location listener is also put into ANY mode.
 */
package app.planner.listeners

import android.view.View
import app.request.StartLocationSetter
import app.request.options.RequestApplyAction
import app.request.options.TripPlannerFragment
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.ui.view.HorizontalSwipeLayout

internal class UndoDeleteSwipeListener(private val owner: TripPlannerFragment) :
    HorizontalSwipeLayout.SwipeListener {

    override fun onSwipe(v: View) {
        // Read before resetRequest so the undo action gets the request from before the reset.
        val request = owner.requestHolder.value
        owner.resetRequest()
        if (owner.searchTrigger == MainConfig.SearchTrigger.ANY_INPUT) {
            owner.locationListener.setMode(StartLocationSetter.Mode.ANY)
        }

        val message = owner.activity.getString(R.string.haf_undo_delete_option)
        val label = owner.activity.getString(R.string.haf_undo)
        owner.showSnackbar(message, label, RequestApplyAction(owner, request))
    }
}
