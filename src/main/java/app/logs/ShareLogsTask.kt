/*
 * Returns a deferred action that builds an ACTION_SEND_MULTIPLE intent sharing request logs
 * through the app's FileProvider, with read permission granted. With includeAll it writes one
 * readable text file per entry into externalCacheDir/logs. Otherwise it shares a file holding only
 * the header, plus every raw file in each entry's log directory. The intent is returned, not
 * started.
 */
package app.logs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import de.talnolor.app.TalnolorFileProvider
import java.io.File
import java.io.FileWriter

internal fun ShareLogsTask(store: LogStore, context: Context, includeAll: Boolean, entries: Array<RequestLogEntry>, header: String) = {
    val requestedFileIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
    val uris = ArrayList<Uri>()
    val logDir = File(context.externalCacheDir, "logs")
    logDir.mkdir()
    if (includeAll) {
        // Each file holds the header, then timestamp, URL and request body sections, and a
        // response body section only when one exists.
        entries.forEach {
            val file = File(logDir, "request-response-${it.id}..txt")
            FileWriter(file).use { w ->
                w.write(header + "\n")
                w.write("## Timestamp ##\n")
                w.write("${it.time}\n\n")
                w.write("## URL ##\n")
                w.write("${it.url}\n\n")
                w.write("## Request Body ##\n")
                w.write("${it.requestBody}\n\n")
                val responseBody: ByteArray? = it.response
                if (responseBody != null) {
                    w.write("## Response Body ##\n")
                    // Decodes the response bytes with the platform default charset.
                    w.write(String(responseBody))
                }
            }
            uris += FileProvider.getUriForFile(context, TalnolorFileProvider.getAuthority(context), file)
        }

    } else {
        val runtimeLogFile = File(logDir, "request-response-runtime-info..txt")
        FileWriter(runtimeLogFile).use { it.write(header) }
        uris += FileProvider.getUriForFile(context, TalnolorFileProvider.getAuthority(context), runtimeLogFile)
        entries.map { it.id }.forEach {
            store.logDir(context, it).listFiles()?.forEach { f ->
                uris += FileProvider.getUriForFile(context, TalnolorFileProvider.getAuthority(context), f)
            }
        }
        requestedFileIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    }
    requestedFileIntent.type = "text/plain"
    requestedFileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    requestedFileIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    requestedFileIntent.putExtra(Intent.EXTRA_SUBJECT, "Logs")
    requestedFileIntent
}
