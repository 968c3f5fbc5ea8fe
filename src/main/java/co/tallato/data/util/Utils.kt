/*
 * Converts timestamps between strings in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and Calendar
 * objects, and checks whether a server timestamp falls within five minutes of the device clock.
 * Only convertToCalendarFormServer reads the string as UTC. The other parser and the formatter
 * treat the trailing Z as plain text and use the device's default time zone. The range check
 * builds on the UTC parser and turns its ParseException into false.
 */
package co.tallato.data.util

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object Utils {


    @Throws(ParseException::class)
    fun convertToCalendarFormServer(value: String?): Calendar? {
        // The text "null" and the empty string are treated like null, so they return null without
        // a parse attempt.
        if (value != null && "null" != value && "" != value) {
            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // With UTC set, a value ending 10:00:00.000Z means 10:00 UTC whatever the device zone
            // is.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = simpleDateFormat.parse(value)
            return calendar
        }

        return null
    }

    /**
     * Call this method to get Calendar object from date string
     * @param value : String
     * @return Calendar object
     */
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    @Throws(ParseException::class)
    fun convertToCalendar(value: String?): Calendar? {
        if (value != null && "null" != value && "" != value) {
            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // No time zone is set here, so the same string is read as local time and the result
            // differs from convertToCalendarFormServer by the device's UTC offset.
            calendar.time = simpleDateFormat.parse(value)
            return calendar
        }

        return null
    }

    /**
     * Call this to convert calendar to string
     * @param calendar : Calendar
     * @return string date format yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun convertToString(calendar: Calendar?): String? {
        if (calendar == null) {
            return null
        }

        // Formats in the default time zone, so the output round-trips through convertToCalendar
        // but not through the UTC parser.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        return simpleDateFormat.format(calendar.time)
   }

    @JvmStatic
    fun isServerTimeWithin5MinuteRange(serverTime: String): Boolean {
        var isTimeWithinRange = false

        try {
            val serverTimeAsCal = convertToCalendarFormServer(serverTime)
            val currentTime = Calendar.getInstance()
            currentTime.add(Calendar.MINUTE, -5)


            val currentTimePlus5Minute = Calendar.getInstance()
            currentTimePlus5Minute.add(Calendar.MINUTE, 5)

            // The window is open at both ends because before and after are strict, so a time
            // exactly five minutes away fails. A null from empty or "null" input also fails.
            if (serverTimeAsCal != null && serverTimeAsCal.before(currentTimePlus5Minute) && serverTimeAsCal.after(currentTime)) {
                isTimeWithinRange = true
            }
        } catch (e: ParseException) {
            // An unparsable server time counts as out of range
        }

        return isTimeWithinRange
    }
}
