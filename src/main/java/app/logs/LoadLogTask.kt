/*
 * Builds a deferred action that, when invoked, reads one request's log files back into a
 * RequestLogEntry and posts it to the LiveData. The request info file is required, while the
 * request body, response body and response headers become null when their files are absent.
 */
package app.logs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import java.io.FileInputStream
import java.io.FileReader

internal fun LoadLogTask(store: LogStore, context: Context, requestId: String, liveData: MutableLiveData<RequestLogEntry>) = {
    val requestInfoFile = store.logFile(context, requestId, "_REQ_INFO.txt")
    val list = FileReader(requestInfoFile).use {
        it.readLines()
    }
    if (list.size < 3) {
        throw IllegalArgumentException("$requestInfoFile cannot be read as ${RequestInfo::class.java.simpleName}")
    }
    val timestamp = list[0]
    val url = list[1]
    val httpMethod = list[2]
    val requestHeaders = AppUtils.toKeyValueMap(list.subList(3, list.size))
    val requestBody = store.logFile(context, requestId, "_REQ_BODY.txt").let { file -> if (file.exists()) file.readText() else null }
    val responseBody = store.findResponseFile(context, requestId)?.let { file -> FileInputStream(file).use { it.readBytes() } }
    val responseHeaders = store.logFile(context, requestId, "_RES_H.txt").let { file -> if (file.exists()) AppUtils.toKeyValueMap(FileReader(file).use { it.readLines() }) else null }
    val entry = RequestLogEntry(requestId, timestamp, requestBody, httpMethod, requestHeaders, responseBody, responseHeaders, url)
    liveData.postValue(entry)
}
