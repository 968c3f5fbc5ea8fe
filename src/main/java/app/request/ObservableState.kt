package app.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the current value and hands out copies made by copy, so outside changes reach the state
 * only through commit.
 */
open class ObservableState<T : RequestParams>(initialValue: T,
                                              copy: (T) -> T) {
    val copyFunction: (T) -> T = copy

    @JvmField
    var value: T

    val mutableLiveData: MutableLiveData<T>

    val liveData: LiveData<T>

    init {
        value = initialValue
        // Observers start with a copy of the initial value.
        mutableLiveData = MutableLiveData(copyFunction(value))
        liveData = mutableLiveData
    }

    fun modify(modification: (T) -> Unit) {
        // Mutates the held value in place, then commits it.
        modification(value)
        commit(value)
    }

    /** modify, with the value as the receiver of the change: reset { startLocation = null }. */
    fun reset(modification: T.() -> Unit) = modify { it.modification() }

    /** The value whose options a setting changes: a copy, as getValue gives it. */
    fun getOptions(): T = getValue()

    /** Commits the changed options, a value of this state's type as getOptions gave it. */
    @Suppress("UNCHECKED_CAST")
    fun setOptions(options: RequestParams) = commit(options as T)

    fun getValue(): T {
        return copyFunction(value)
    }

    fun commit(requestParams: T) {
        // Stores a copy, then lets onPreCommit adjust it before it is posted. postValue delivers
        // on the main thread, and only the latest value posted before delivery arrives.
        value = copyFunction(requestParams)
        onPreCommit(value)
        mutableLiveData.postValue(copyFunction(value))
        onValueChanged(value)
    }

    open fun onValueChanged(value: T) {
        // no-op
    }

    open fun onPreCommit(value: T) {
        // no-op
    }
}
