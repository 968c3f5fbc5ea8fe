/*
 * Returns a deferred action that writes a response body to its log file, only while logging is
 * enabled.
 */
package app.logs

import android.content.Context

internal fun WriteResponseTask(store: LogStore, context: Context, requestId: String, headers: Map<String?, List<String>>, body: ByteArray) = {
    store.openOutput(context, requestId, headers)?.use {
        it.write(body)
    }
}
