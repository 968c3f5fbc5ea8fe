package app.util2

import android.os.AsyncTask

/**
 * Allows to execute a task on a background thread.
 */
class BackgroundTask(private val onResult: (Any?) -> Unit, private val backgroundWork: () -> Any?) : AsyncTask<Unit, Any, Any?>() {

    /**
     * onResult runs on the main thread with whatever backgroundWork returned, including null.
     */
    override fun doInBackground(vararg params: Unit): Any? {
        return backgroundWork()
    }

    override fun onPostExecute(result: Any?) {
        onResult(result)
    }
}
