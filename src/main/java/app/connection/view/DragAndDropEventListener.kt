package app.connection.view

import app.drag.ItemSwapListener
import de.talnolor.data.Location

/**
 * A location dropped on the planner's origin or destination field (each carries its location as
 * its drag tag) takes that field's place in the request, which is then applied.
 */
class DragAndDropEventListener(private val planner: ConnectionRequestFragment2) : ItemSwapListener<Location> {

    override fun swapItems(dragged: Location, dropTarget: Location) {
        val request = planner.presenter.requestHolder.getValue()
        if (dropTarget == request.startLocation) {
            request.startLocation = dragged
        } else if (dropTarget == request.target) {
            request.target = dragged
        } else {
            return
        }
        planner.presenter.applyRequest(request)
    }
}
