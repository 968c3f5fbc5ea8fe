/*
 * Base class that turns a LiveData list into map marker layers and reports only the difference
 * between successive lists. observe registers an observer whose emissions are converted on a
 * private single-thread executor, so conversions run one at a time in emission order, and results
 * are posted back on the main thread as removals first, then additions. reset stops delivery and
 * marks the source inactive, and a later observe starts it again.
 */
package app.livemap.controller

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.map.MapViewListener
import app.map.overlay2.AbstractMarkerLayer
import app.map.overlay2.OverlayListener
import app.util2.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal abstract class MapDataSource<T>(protected val mapLoadingCallback: MapViewListener) : MapDataObserver {

    /**
     * Written by observe and reset on the caller's thread but read inside updateItems on the
     * executor thread, hence volatile.
     */
    @Volatile
    private var active = false
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private var currentItems = emptyList<AbstractMarkerLayer>()
    private var observer: Observer<List<T>>? = null

    private fun updateItems(
        items: List<T>, context: Context, onItemsAdded: (Set<AbstractMarkerLayer>) -> Unit,
        onItemsRemoved: (Set<AbstractMarkerLayer>) -> Unit
    ) {
        val convertedItems = items.map { toMapData(it, context) }
        // The set differences rely on the layers' equality: with current {A, B} and converted {B,
        // C}, B stays, A is reported removed and C added.
        val removedItems = currentItems.subtract(convertedItems)
        val addedItems = convertedItems.subtract(currentItems)
        addedItems.forEach { item ->
            if (item is OverlayListener) {
                item.onChanged()
            }
        }
        // After reset the result is dropped and currentItems is kept, so a later observe diffs
        // against the last posted set.
        if (!active) {
            return
        }
        currentItems = convertedItems
        AppUtils.runOnMainThread {
            onItemsRemoved(removedItems)
            onItemsAdded(addedItems)
        }
    }

    abstract fun liveData(): LiveData<List<T>>

    abstract fun toMapData(data: T, context: Context): AbstractMarkerLayer

    abstract fun isEnabled(): Boolean

    override fun observe(
        context: Context, lifecycleOwner: LifecycleOwner,
        onItemsAdded: (Set<AbstractMarkerLayer>) -> Unit,
        onItemsRemoved: (Set<AbstractMarkerLayer>) -> Unit
    ) {
        // Set before the enabled check, so a disabled source still counts as active even though no
        // observer is registered.
        active = true
        if (!isEnabled()) {
            return
        }
        val observer: Observer<List<T>> = Observer { list ->
            executor.submit { updateItems(list, context, onItemsAdded, onItemsRemoved) }
        }
        liveData().observe(lifecycleOwner, observer)
        this.observer = observer
    }

    override fun reset() {
        active = false
        observer?.let(liveData()::removeObserver)
    }
}
