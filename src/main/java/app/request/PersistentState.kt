/*
 * Extends ObservableState with persistence: commit ends by calling onValueChanged, which is sealed
 * here to pass each committed value to persist, left to subclasses. Values are kept in the
 * StorageFactory map named mapName, with the fixed key prefix "rp".
 */
package app.request

import app.data.DateTime
import app.storage.KeyValueStore
import app.storage.StorageFactory
import de.talnolor.app.MainConfig

abstract class PersistentState<T : RequestParams>(
    initialValue: T,
    copy: (T) -> T,
    mapName: String
) : ObservableState<T>(
    initialValue, copy
) {
    val keyPrefix: String
    val storage: KeyValueStore

    init {
        keyPrefix = "rp"
        storage = StorageFactory.getMap(mapName)
    }

    val config: MainConfig
        get() = MainConfig.getInstance()

    /**
     * Only a request with a set time is changed. The first enabled flag decides, checked in order:
     * now mode clears the time, the next flag sets the current time, and the last sets it only
     * when the request's minutes are earlier.
     */
    fun applyDefaultDate(request: T) {
        val time = request.dateTime
        if (time === null) {
            return;
        }
        val sToD = DateTime()
        if (config.source.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
            request.setRequestTime(null, false)
        } else if (config.source
                .getBoolean("REQUEST_ON_START_SET_CURRENT_SEARCH_TIME", false)
        ) {
            request.setRequestTime(sToD, false)
        } else if (config.source
                .getBoolean("REQUEST_ON_START_SET_CURRENT_SEARCHTIME_IF_PAST", false)
        ) {
            if (time.minutes < sToD.minutes) {
                request.setRequestTime(sToD, false)
            }
        }
    }

    final override fun onValueChanged(value: T) {
        persist(value)
    }

    abstract fun persist(value: T)
}
