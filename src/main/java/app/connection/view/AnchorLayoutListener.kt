package app.connection.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.config.AppConfig
import app.storage.KeyValueStore
import app.storage.SharedPrefsStore
import app.storage.Storage
import app.util2.ViewUtils
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.ui.view.DragableLinearLayout

open class AnchorLayoutListener(
        val planner: ConnectionRequestFragment2,
        val container: ViewGroup
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts at 0, so the first layout pass with a non-zero height always runs.
     */
    var lastHeight = 0

    override fun onGlobalLayout() {
        if (container.height == lastHeight) return //layout-pass did not modify height
        lastHeight = container.height
        // view ids whose positions define the anchor points of the drag layout
        val anchorArray = planner.requireContext().resources.obtainTypedArray(R.array.map_based_planner_anchors)
        val anchorIds = IntArray(anchorArray.length())
        for (i in anchorIds.indices) {
            anchorIds[i] = anchorArray.getResourceId(i, 0)
        }
        anchorArray.recycle()
        val anchorPoints = ArrayList<Float>()
        // Ids without a matching view are skipped, so indexes in anchorPoints can fall behind
        // those in anchorIds; if none match, reading the first anchor fails.
        for (viewId in anchorIds) {
            val view = container.findViewById<View>(viewId) ?: continue
            val anchorPoint = ViewUtils.getTopOffsetInParent(view, container).toFloat()
            // Stored as the distance from the container bottom: a height of 1000 and a top offset
            // of 600 give 400.
            anchorPoints.add(container.height - anchorPoint)
        }
        val mapviewPrefs = Storage.openPreferences("map_planner_state")
        val prefsStore = mapviewPrefs as SharedPrefsStore
        // The stored index is kept as a string and must parse as an integer.
        val lastIndex = if (prefsStore.prefs.contains("last_anchor")) Integer.parseInt(prefsStore.prefs.getString("last_anchor", null)) else AppConfig.INSTANCE.source.getInt("MAP_BASED_PLANNER_INITIAL_ANCHOR", 0)
        // an index out of range falls back to the first anchor, the trigger below still uses the stored index
        val lastAnchor = anchorPoints[if (lastIndex < anchorPoints.size) lastIndex else 0]
        planner.expandedY = lastAnchor
        planner.dragLayout!!.anchorPoints = anchorPoints
        planner.dragLayout!!.translationY = lastAnchor
        planner.dragLayout!!.updateExpandIcon()
        // With the map shown, the sheet is moved down by its full height; otherwise the map's
        // bottom padding equals the anchor's top offset, 600 in the example above.
        if (planner.mapVisible) {
            planner.dragLayout!!.translationY = planner.dragLayout!!.height.toFloat()
        } else {
            planner.expandingMap!!.setMapPadding(0, 0, 0, (container.height - lastAnchor).toInt())
        }
        val searchTriggers = planner.resources.getStringArray(R.array.map_based_planner_search_triggers)
        // Triggers apply only when there is one per anchor id and the stored index has one.
        if (searchTriggers.size > 0 && searchTriggers.size == anchorIds.size && lastIndex < searchTriggers.size)
            planner.presenter.searchTrigger = MainConfig.instance.toSearchTrigger(searchTriggers[lastIndex])
        val buttonsView = planner.expandingMap!!.view?.findViewById<View?>(R.id.group_map_buttons)
        if (buttonsView != null) planner.dragLayout!!.setStickiedView(buttonsView)
        // On each snap the layout saves the snapped index (read back by later layout passes) and,
        // with one trigger per anchor, applies the anchor's search trigger.
        planner.dragLayout!!.onSnapListener = MapSnapListener(this, mapviewPrefs, buttonsView,
            searchTriggers.size > 0 && searchTriggers.size == anchorIds.size, searchTriggers)
        planner.onDragPositionChanged(planner.expandedY, container)
    }

    /** What the drag layout needs on a snap: the planner, the state store, the stickied view and the triggers. */
    class MapSnapListener(
        val anchorLayout: AnchorLayoutListener,
        val store: KeyValueStore,
        val view: View?,
        val useTrigger: Boolean,
        val triggers: Array<String>
    ) : DragableLinearLayout.OnSnapListener {
        // The layout applies a snap itself from the fields above once its animation ends.
        override fun onSnap(yIndex: Int) {}

        override fun onDrag(offset: Float) {}
    }
}
