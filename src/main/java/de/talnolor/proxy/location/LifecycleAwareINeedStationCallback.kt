/*
 * Delivers a station result to onStationFound only while the observed lifecycle is resumed.
 * setLocation stores the location and index, marks them pending, and on the main thread delivers
 * at once if the state is RESUMED. Otherwise the next ON_RESUME delivers them. compareAndSet on
 * pendingFlag lets only one of the two paths deliver a given result. A newer setLocation
 * overwrites an undelivered one. Without observeLifecycle, lifecycle stays null, so nothing is
 * ever delivered.
 */
package de.talnolor.proxy.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.location.INeedStationCallback
import app.core.util.AppUtils
import de.talnolor.data.Location
import java.util.concurrent.atomic.AtomicBoolean

abstract class LifecycleAwareINeedStationCallback : INeedStationCallback, LifecycleObserver {

    private var location: Location? = null
    private var index: Int? = null
    private var lifecycle: Lifecycle? = null
    private val pendingFlag = AtomicBoolean(false)

    fun observeLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (pendingFlag.compareAndSet(true, false)) {
            // A missing index is passed as 0.
            onStationFound(location, index ?: 0)
        }
    }

    override fun setLocation(location: Location?, index: Int) {
        this.location = location
        this.index = index
        pendingFlag.set(true)
        AppUtils.runOnMainThread {
            if (lifecycle?.currentState == Lifecycle.State.RESUMED && pendingFlag.compareAndSet(true, false)) {
                onStationFound(this@LifecycleAwareINeedStationCallback.location, this@LifecycleAwareINeedStationCallback.index ?: 0)
            }
        }
    }

    abstract fun onStationFound(location: Location?, i: Int)
}
