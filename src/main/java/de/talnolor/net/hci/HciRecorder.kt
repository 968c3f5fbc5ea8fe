/*
 * Writes each HCI request, with its URL and result, as JSON to a private app file whose name comes
 * from the FileNamer on top of sessionStack. The mode and naming settings are read from MainConfig
 * once, when the object is initialized. An unknown mode string falls back to OFF. record does not
 * consult mode itself, and any failure while naming, serializing or writing is swallowed.
 */
package de.talnolor.net.hci

import android.content.Context
import app.util2.CryptoUtils
import de.talnolor.app.MainConfig
import de.talnolor.gson.Gson
import de.talnolor.hci.model.HCIRequest
import de.talnolor.hci.model.HCIResult
import de.talnolor.proguard.KeepFields
import java.util.Stack
import kotlin.jvm.JvmStatic

object HciRecorder {

    enum class RecorderMode {
        OFF,
        RECORD,
        PLAYBACK
    }

    /**
     * Only one FileNamer is pushed here; record uses peek, so an empty stack would throw inside
     * record's catch.
     */
    internal val sessionStack = Stack<FileNamer>()
    var mode = RecorderMode.OFF

    init {
        mode = try {
            RecorderMode.valueOf(MainConfig.instance.getOrDefault("HCI_RECORDER_MODE", "OFF"))
        } catch (e: Exception) {
            RecorderMode.OFF
        }
        sessionStack.clear()
        sessionStack.push(FileNamer(
            MainConfig.instance.getOrDefault("HCI_RECORDER_NAME_PATTERN", "hci_%R_%h"),
            MainConfig.instance.properties.getBoolean("HCI_RECORDER_USE_UNIQUE_NAMES", false)
        ))
    }

    @JvmStatic
    fun record(context: Context, url: String?, request: HCIRequest, result: HCIResult?, parser: Gson) {
        try {
            val filename = sessionStack.peek().buildFileName(request, parser)
            val contentStr = parser.toJson(FileContent(url, request, result))
            context.openFileOutput(filename, Context.MODE_PRIVATE).use { outputStream ->
                outputStream.write(contentStr.toByteArray())
            }
        } catch (ignored: Exception) {
            // failure to record is ignored
        }
    }

    internal class FileNamer(var namePattern: String, var uniqueNames: Boolean) {
        private val nameCounts = HashMap<String, Int>()
        fun buildFileName(request: HCIRequest, parser: Gson): String {
            // SHA-1 digest of the JSON of the service request list, so identical requests give
            // identical names.
            val md5 = CryptoUtils.digest("SHA-1", parser.toJson(request.svcReqL), "UTF-8")
            var fname = namePattern
            fname = fname.replace("%H", md5)
            // With the default pattern "hci_%R_%h", a request whose first method is X becomes
            // "hci_X_" plus the first 8 digest characters, then ".json".
            fname = fname.replace("%h", md5.substring(0, 8))
            fname = fname.replace("%R", serviceMethodName(request))
            if (uniqueNames) {
                var namecount = nameCounts[fname]
                // The first occurrence of a name gets count 0 and no suffix; the second gets "_1",
                // the third "_2".
                namecount = if (namecount != null) namecount + 1 else 0
                nameCounts[fname] = namecount
                if (namecount > 0) {
                    fname += "_$namecount"
                }
            }
            return "$fname.json"
        }

        private fun serviceMethodName(request: HCIRequest): String {
            // Empty string when there is no service request or its method is null.
            return request.svcReqL.firstOrNull()?.meth?.toString() ?: ""
        }

    }

    @KeepFields
    class FileContent(var url: String?, var request: HCIRequest, var result: HCIResult?)
}
