/*
 * Static helpers that convert dp and millimetres to pixels, run code after a transition ends, and
 * parse, format and compare server timestamps. Timestamps use the pattern
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and are read as UTC. The two time checks both parse through
 * convertToCalendarFormServer and swallow ParseException, so bad input gives their default of
 * false or 0. Calls share no state, and each date method builds its own formatter.
 */
package co.tallato.sdk

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import androidx.transition.Transition
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class Utils {
    companion object {

        @JvmStatic
        fun dpToPx(dp: Double): Int {
            // Adding 0.5 before truncating rounds positive values to the nearest pixel; e.g. 10 dp
            // at density 2.75 gives 27.5 + 0.5 = 28. This uses the system density, not an
            // activity's.
            return (dp * Resources.getSystem().displayMetrics.density + 0.5).toInt()
        }

        @JvmStatic
        fun mmToPx(mm: Int, activity: Activity): Int {

            // Unlike dpToPx, this uses the activity's display metrics, and the result is truncated
            // rather than rounded.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,
                    mm.toFloat(), activity.resources.displayMetrics)
            return px.toInt()
        }

        @JvmStatic
        fun doAfterTransition(transition : Transition, runnable: Runnable) {

            // Runs the runnable once the transition has ended
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                // Cancel, pause and resume are no-ops, so the runnable fires only when the
                // transition ends.
                override fun onTransitionEnd(transition: Transition) {
                    runnable.run()
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }

        fun isServerTimeWithin5MinuteRange(isoDate: String): Boolean {

            var isWithinRange = false

            try {

                var myDate = Utils.convertToCalendarFormServer(isoDate)
                // 5 minutes either side of now
                val minDate = Calendar.getInstance()
                // Both bounds are strict, so a time exactly at either edge counts as outside the
                // window.
                minDate.add(Calendar.MINUTE, -5)
                val maxDate = Calendar.getInstance()
                maxDate.add(Calendar.MINUTE, 5)

                // A null parse result, from null, empty or "null" input, yields false.
                if (myDate != null && myDate.before(maxDate) && myDate.after(minDate)) {

                    isWithinRange = true
                }

            } catch (e: ParseException) {

            }
            return isWithinRange
        }


        fun  getTimeDifference(isoDate: String) :Int {

            var timeDifference = 0

            try {

                var myDate = Utils.convertToCalendarFormServer(isoDate)


                myDate?.let {

                    val currentDate = Calendar.getInstance()

                    // The difference is in milliseconds and positive when the server time is in
                    // the past; e.g. a time 2 seconds ago gives 2000. The Long is narrowed to Int.
                    timeDifference = (currentDate.timeInMillis - myDate.timeInMillis).toInt()

                }

            } catch (e: ParseException) {

            }
            return timeDifference
        }


        @Throws(ParseException::class)
        fun convertToCalendarFormServer(value: String?): Calendar? {

            // Null, the empty string and the literal text "null" all map to null rather than
            // reaching the parser.
            return if (value.equals("null") || value.equals("")||value==null) {

                null
            } else {

                var cal = Calendar.getInstance()
                var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                // The trailing Z is a quoted literal, so the zone has to be set explicitly or the
                // text would be read in local time.
                sdf.timeZone = TimeZone.getTimeZone("UTC")


                val date = sdf.parse(value)


                cal.time = date

                cal
            }
        }


        @JvmStatic
        fun convertCalenderToServerTimeString(calValue: Calendar?): String? {
            return if (calValue == null) {

                null
            } else {

                // Locale.US keeps the digits ASCII, and GMT matches the UTC used when parsing, so
                // a round trip keeps the instant to the millisecond.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

                sdf.timeZone = TimeZone.getTimeZone("GMT")

                val gmtTime = sdf.format(calValue.getTime())

                gmtTime
            }
        }

        fun getLocalTimeZone():String {

            val tz = TimeZone.getDefault()
            // The false flag asks for the standard-time name, so the result does not switch during
            // daylight saving.
            return tz.getDisplayName(false, TimeZone.SHORT,Locale.getDefault())
        }
    }

}
