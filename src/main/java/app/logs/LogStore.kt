/*
 * Keeps per-request log files under hci_logs/<requestId> in the app's files directory and
 * publishes the list of request ids as LiveData. addEntry writes the request info and body,
 * openOutput writes response headers and returns a stream for the body, and reset rescans the
 * directory. The load, share and write tasks use these same files through logDir, logFile and
 * findResponseFile. Both writers do nothing unless the logging_enabled preference is on, and
 * addEntry prunes old directories once the count reaches the limit.
 */
package app.logs

import android.content.Context
import android.preference.PreferenceManager
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.ConfigStore
import app.data.DateTime
import app.util.AppUtils
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.OutputStream

class LogStore : FileExporter() {

    companion object {
        /**
         * Maximum number of request directories kept, read once from config and defaulting to 50.
         */
        private val logsCountLimit = ConfigStore.instance.source.getInt("LOGS_COUNT_LIMIT", 50)
        private val MIME_EXTENSIONS = mapOf("application/json" to "json", "application/xml" to "xml")
    }

    private val logFileNames = MutableLiveData<Array<String>>()
    val logFileNamesLive: LiveData<Array<String>> = logFileNames

    /**
     * Keeps the first value before any comma and drops parameters after ';', e.g.
     * "application/json; charset=utf-8,text/plain" gives "application/json"; the key lookup is
     * case-sensitive.
     */
    fun Map<String, String>.extractMimeType() = get("Content-Type")?.split(',')?.firstOrNull()?.split(';')?.firstOrNull()

    fun logDir(context: Context, requestId: String) = File(context.filesDir, "hci_logs${File.separator}${requestId}")
    /**
     * Creates the request directory as a side effect, even when the caller only reads, and names
     * the file requestId plus suffix.
     */
    fun logFile(context: Context, requestId: String, suffix: String) = logDir(context, requestId).also { it.mkdirs() }.let { File(it, requestId + suffix) }

    override fun getFileNames() = logFileNamesLive

    private object ResponseFileFilter : FileFilter {
        /**
         * Matches a body file such as abc_RES.json but not abc_RES_H.txt, whose name contains
         * _RES_ rather than _RES.
         */
        override fun accept(file: File) = file.name?.contains("_RES.") == true
    }

    fun findResponseFile(context: Context, requestId: String) = logDir(context, requestId).listFiles(ResponseFileFilter)?.firstOrNull()

    /**
     * Posts the directory names, which are request ids; File.list gives null when the directory
     * does not exist yet.
     */
    override fun reset(context: Context) {
        val logDirectory = File(context.filesDir, "hci_logs")
        logFileNames.postValue(logDirectory.list())
    }

    override fun openOutput(context: Context, requestId: String, headerFields: Map<String?, List<String>>): OutputStream? {
        val isActivated = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("logging_enabled", false)
        if (!isActivated) return null
        // Null header keys become empty strings, and multi-value headers are joined with commas,
        // which extractMimeType then splits again.
        val headers = headerFields.entries.associate { (it.key ?: "") to it.value.joinToString(",") }
        val mimeType = headers.extractMimeType()
        // json and xml are mapped directly and other types go through MimeTypeMap; a missing or
        // unknown type falls back to the bin extension below.
        val extension = mimeType?.let { MIME_EXTENSIONS.getOrElse(it) { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } }
        val responseFile = logFile(context, requestId, "_RES." + (extension ?: "bin"))
        val headerTxt = logFile(context, requestId, "_RES_H.txt")
        FileWriter(headerTxt).use { it.write(AppUtils.joinEntries(headers)); }
        // The caller owns the returned stream and must close it.
        val outputStream = FileOutputStream(responseFile)
        return outputStream
    }

    override fun addEntry(context: Context, timestamp: Long, requestId: String, url: String, requestBody: String?, httpMethod: String, headers: Collection<Map.Entry<String, String>>?) {
        val isActivated = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("logging_enabled", false)
        if (!isActivated) return
        // Clones so that sorting in the background does not reorder the array held by the
        // LiveData.
        val entries = logFileNames.value?.clone()
        if (entries != null && entries.size >= logsCountLimit) {
            AppUtils.runInBackground {
                entries.sort()
                // Deletes the lexically smallest size - limit + 1 ids; e.g. 50 ids with a limit of
                // 50 removes one, leaving room for the new entry.
                entries.copyOfRange(0, entries.size - logsCountLimit + 1).forEach {
                    logDir(context, it).deleteRecursively()
                }
                reset(context)
            }
        }
        AppUtils.runInBackground {
            val now = DateTime()
            val dateTime = now.setMillis(timestamp + now.getZoneOffset())
            val requestTimeFormatted = dateTime.formatDateTime(true)
            val headersMap = headers?.associate { it.key to it.value }
            val requestInfoFile = logFile(context, requestId, "_REQ_INFO.txt")
            // Line layout must match LoadLogTask: timestamp, URL and method on the first three
            // lines, then headers; the reader rejects fewer than three lines.
            FileWriter(requestInfoFile).use {
                it.write("$requestTimeFormatted\n")
                it.write("$url\n")
                it.write("$httpMethod\n")
                if (headersMap != null) {
                    it.write(AppUtils.joinEntries(headersMap))
                }
            }
            if (requestBody != null) {
                val requestBodyFile = logFile(context, requestId, "_REQ_BODY.txt")
                FileWriter(requestBodyFile).use { it.write(requestBody) }
            }
            reset(context)
        }
    }

}
