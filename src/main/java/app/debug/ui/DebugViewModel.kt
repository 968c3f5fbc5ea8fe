package app.debug.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.RuntimeInfo
import app.util.AppUtils
import app.logs.FileExporter
import app.logs.LogStore
import app.logs.RequestLogEntry
import app.logs.ShareLogsAction
import app.logs.ShareLogsTask

/**
 * ViewModel that binds all data and is used by the debug screen that shows log details.
 */
open class DebugViewModel(logId: String? = null) : ViewModel() {
    // Logging
    @JvmField
    var entry: RequestLogEntry? = null
    /**
     * These are written from background tasks through postValue and observed by the view. Text
     * fields start as null; image has no initial value.
     */
    val summary = MutableLiveData<CharSequence?>(null)
    val image = MutableLiveData<Bitmap?>()
    val header = MutableLiveData<CharSequence?>(null)
    val footer = MutableLiveData<CharSequence?>(null)
    val extra = MutableLiveData<CharSequence?>(null)
    val details = MutableLiveData<CharSequence?>(null)
    val warnings = MutableLiveData<CharSequence?>(null)
    val errors = MutableLiveData<CharSequence?>(null)

    /**
     * Builds one "key->value" line per entry, with no trailing newline. For example, {a=1, b=null}
     * gives "a->1\nb->".
     */
    fun buildMapText(values: Map<String, Any?>): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val it = values.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()

            val key = SpannableString(entry.key + "->")
            // Only the key and "->" are bold. EXCLUSIVE_EXCLUSIVE keeps the appended value from
            // inheriting the span.
            key.setSpan(StyleSpan(Typeface.BOLD), 0, key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(key)

            val value = entry.value?.toString() ?: ""
            // A null value produces an empty string after the arrow.
            spannableStringBuilder.append(value)

            if (it.hasNext()) {
                spannableStringBuilder.append('\n')
            }
        }
        return spannableStringBuilder
    }

    /**
     * Sends the current log and debug data via a user-selected sharing intent.
     * @param zip wether or not to zip all data
     * @return wether or not the share process was initialized
     */
    fun sendReport(context: Context, zip: Boolean): Boolean {
        // Without an entry nothing is started, and false is returned.
        entry?.let {
            // Only the current entry is exported, along with the runtime info text. The cast
            // throws ClassCastException if the exporter is a different implementation.
            AppUtils.runAsync(
                ShareLogsTask(
                    FileExporter.instance as LogStore,
                    context,
                    zip,
                    arrayOf(it),
                    RuntimeInfo.getRuntimeInfoText(context)
                ), ShareLogsAction(context)
            )
            return true
        }

        return false
    }
}
