package app.task

import android.os.Handler
import android.os.Looper

/**
 * Runs a task on a thread of its own and hands its result to the callback on the main thread.
 */
object AsyncTasks {
    @JvmStatic
    fun <T> runAsync(task: () -> T, onResult: (T) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val result = task()
            handler.post { onResult(result) }
        }.start()
    }
}
