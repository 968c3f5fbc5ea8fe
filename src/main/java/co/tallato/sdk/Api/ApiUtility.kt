/*
 * Static helpers for the SDK's API layer: a network presence check, a one-button alert dialog,
 * reading an HTTP response body into text, and converting between ISO-8601-style date strings and
 * Calendar objects. Each date parser returns null for null input, empty input or the literal text
 * "null". Each also returns null when parsing fails, printing the exception. getSFromCalendar
 * writes the UTC "Z" form that getCalendarFromApiString and getCalendarFromS read back.
 */
package co.tallato.sdk.Api

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import org.apache.http.HttpResponse
import timber.log.Timber

object ApiUtility {
    private val TAG = ApiUtility::class.java.simpleName

    // to check current active internet connection
    @JvmStatic
    fun internetIsAvailable(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the presence of an active network entry is checked; null means there is no default
        // network.
        return connectivityManager.activeNetworkInfo != null
    }

    // pop alert dialog
    @JvmStatic
    fun popDialog(context: Context?, title: String?, message: String?, buttonText: String?) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        // The single button only cancels the dialog, and nothing is reported back to the caller.
        builder.setPositiveButton(buttonText) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    // gets the string response
    @JvmStatic
    fun resultToString(response: HttpResponse): String {
        var result = ""
        try {
            val httpEntity = response.entity
            val inputString = httpEntity.content
            val bufferedReader = BufferedReader(
                InputStreamReader(inputString)
            )
            val sb = StringBuilder()
            var line: String?
            bufferedReader.use {
            while (bufferedReader.readLine().also { line = it } != null) {
                // After interpolation, trimIndent reduces this template to the line plus a
                // newline. Indentation is measured on the interpolated text, so the line's own
                // leading whitespace is stripped too: "  abc" is appended as "abc\n".
                sb.append(
                    """
    $line

    """.trimIndent()
                )
            }
            }
            inputString.close()
            result = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.tag(TAG).d("Exception error $e")
        }
        return result
    }

    // Converts string to calendar
    private fun getCalendarFromSNoZ(strDate: String?): Calendar? {
        var c: Calendar? = null
        if (strDate == null || strDate == "null" || strDate == "") {
            return c
        }

        try {
            val calendar = GregorianCalendar()
            // The pattern has no zone, so the text is read in the device's default time zone.
            // parse ignores trailing text, so any fractional seconds are dropped.
            val calendarDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            calendar.time = calendarDate.parse(strDate)
            c = calendar
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return c
    }

    //Converts strign date to calendar version if with a z
    @JvmStatic
    fun getCalendarFromApiString(strDate: String?): Calendar? {
        if (strDate == null || strDate == "null" || strDate == "") {
            return null
        }

        val strdateLower: String = strDate.lowercase()
        // Strings with no zone marker go to the zone-less parser. Only an uppercase Z is rewritten
        // below.
        if (!strdateLower.contains("z")) {
            return getCalendarFromSNoZ(strDate)
        }

        try {
            val c = GregorianCalendar()
            // The Z pattern letter expects an offset such as +0000, so "2021-03-04T05:06:07.890Z"
            // becomes "...890+0000" and is read as UTC. A Z string without milliseconds fails here
            // and yields null.
            val strDateWithTimeZone = strDate.replace("Z", "+0000")
            val calendarDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            c.time = calendarDate.parse(strDateWithTimeZone)
            return c
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    //Converts string to calendar
    @JvmStatic
    fun getCalendarFromS(strDate: String?): Calendar? {
        if (strDate == null || strDate == "null" || strDate == "") {
            return null
        }

        val c = GregorianCalendar()
        val strDateWithTimeZone = strDate.replace("Z", "+0000")
        var dateParsed = false
        try {
            val calendarDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            c.time = calendarDate.parse(strDateWithTimeZone)
            dateParsed = true
        } catch (e: ParseException) {
            // falls back to the offset format below
        }

        // Fallback for colon offsets or strings without milliseconds, such as
        // "2021-03-04T05:06:07+03:00". The unmodified string is passed, because XXX accepts a
        // literal Z itself.
        if (!dateParsed) {
            try {
                val calendarDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
                c.time = calendarDate.parse(strDate)
                dateParsed = true
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        if (dateParsed) return c
        else return null
    }

    //Converts calendar to string
    @JvmStatic
    fun getSFromCalendar(c: Calendar?): String? {
        if (c == null) {
            return null
        }

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // Output is always in UTC: 08:06:07.890 at +03:00 formats as "...T05:06:07.890+0000", and
        // the offset is then replaced by Z.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val stringDate = simpleDateFormat.format(c.time)
        return stringDate.replace("+0000", "Z")
    }
}
