/*
 * Produces the header text for the card that opens a connection's card list, describing when the
 * trip starts relative to now. The text depends on how many days lie between the connection's
 * start date and today: the same day, the next day, two to seven days, or any other difference.
 * Each result is wrapped in one final string resource.
 */
package app.navigation.journey

import android.content.Context
import androidx.lifecycle.LiveData
import app.data.Connection
import app.data.DateTime
import app.hci.HciUtils
import app.util.AppUtils
import app.util2.TextLength
import de.talnolor.android.R

class StartCard(context: Context, connection: Connection, navigationProgress: LiveData<NavigationProgress>) : SectionCard(context, connection, 0, navigationProgress) {
    val departureName = connection.departureStop.location.name

    override val displayIndex: Int = -1

    /**
     * With -1 here, the inherited lineColor turns null once progress is active with currentSection
     * 0 or higher, because -1 is below every section index.
     */
    override val sectionIndex: Int = -1

    override fun buildHeaderText(progress: NavigationProgress?): String {
        // Zeitdifferenz zwischen Abfahrt und Jetzt
        val now = DateTime()
        // Computes the day difference between the start date from AppUtils.getStartDateTime and
        // today as a difference of getDosDays values. 0 means today, 1 tomorrow, and 2 to 7 within
        // the week; anything else, negative values included, falls to the last branch.
        val deltaDays = AppUtils.getStartDateTime(connection, connection.getSection(0), true).getDosDays() - now.getDosDays()

        val expandedText =
            if (deltaDays == 0) {
                // Today
                val time = AppUtils.formatTime(context, AppUtils.getStartDateTime(connection, connection.getSection(0), true))
                // On the start day only the formatted start time is shown.
                context.getString(R.string.haf_navigate_card_start_head_time, time)
            }
            else if (deltaDays == 1) {
                // Tomorrow
                val start = connection.getSection(0)
                val startTime = AppUtils.getStartDateTime(connection, start, true)
                // Recomputes the same day difference against the same now; when it equals
                // deltaDays, here 1, the tomorrow countdown string is chosen.
                val delta = AppUtils.getStartDateTime(connection, connection.getSection(0), true).getDosDays() - now.getDosDays()
                val formattedText =
                    if (delta == 0) {
                        val minutes = if (start != null) {
                            val startTimeHci = HciUtils.toHciTime(start.departureStop, true)
                            val nowTime = now.getHhmm()
                            val startMinutes = HciUtils.minutesOfDay(startTimeHci)
                            val nowMinutes = HciUtils.minutesOfDay(nowTime)
                            // Gives the minutes from now until departure. If minutesOfDay returns
                            // 870 and 825, the result is 45, formatted at NORMAL length; 60 or
                            // more uses SHORT.
                            startMinutes - nowMinutes
                        } else -1
                        AppUtils.formatDurationText(context, minutes, if (minutes >= 60) TextLength.SHORT else TextLength.NORMAL)
                    } else if (delta == 1) {
                        context.getString(R.string.haf_navigation_countdown_tomorrow)
                    } else if (delta <= 7) {
                        context.getString(R.string.haf_navigation_countdown_in_days, delta)
                    } else {
                        AppUtils.formatDateTime(context, startTime)
                    }

                context.getString(R.string.haf_navigate_card_start_head_tomorrow, formattedText)
            } else if (2 <= deltaDays && 7 >= deltaDays) {
                // Same week
                val start = connection.getSection(0)
                val startTime = AppUtils.getStartDateTime(connection, start, true)
                // With delta between 2 and 7, as deltaDays is in this branch, the countdown states
                // the number of days.
                val delta = AppUtils.getStartDateTime(connection, connection.getSection(0), true).getDosDays() - now.getDosDays()
                val formattedText =
                    if (delta == 0) {
                        val minutes = if (start != null) {
                            val startTimeHci = HciUtils.toHciTime(start.departureStop, true)
                            val nowTime = now.getHhmm()
                            val startMinutes = HciUtils.minutesOfDay(startTimeHci)
                            val nowMinutes = HciUtils.minutesOfDay(nowTime)
                            startMinutes - nowMinutes
                        } else -1
                        AppUtils.formatDurationText(context, minutes, if (minutes >= 60) TextLength.SHORT else TextLength.NORMAL)
                    } else if (delta == 1) {
                        context.getString(R.string.haf_navigation_countdown_tomorrow)
                    } else if (delta <= 7) {
                        context.getString(R.string.haf_navigation_countdown_in_days, delta)
                    } else {
                        AppUtils.formatDateTime(context, startTime)
                    }
                context.getString(R.string.haf_navigate_card_start_head_same_week, formattedText)
            } else {
            // Other week
                val start = connection.getSection(0)
                val startTime = AppUtils.getStartDateTime(connection, start, true)
                // Here a delta above 7 or below 0 reaches formatDateTime; because of the 2..7
                // range, negative values do not match the days-countdown arm.
                val delta = AppUtils.getStartDateTime(connection, connection.getSection(0), true).getDosDays() - now.getDosDays()
                val formattedText =
                    if (delta == 0) {
                        val minutes = if (start != null) {
                            val startTimeHci = HciUtils.toHciTime(start.departureStop, true)
                            val nowTime = now.getHhmm()
                            val startMinutes = HciUtils.minutesOfDay(startTimeHci)
                            val nowMinutes = HciUtils.minutesOfDay(nowTime)
                            startMinutes - nowMinutes
                        } else -1
                        AppUtils.formatDurationText(context, minutes, if (minutes >= 60) TextLength.SHORT else TextLength.NORMAL)
                    } else if (delta == 1) {
                        context.getString(R.string.haf_navigation_countdown_tomorrow)
                    } else if (delta in 2..7) {
                        context.getString(R.string.haf_navigation_countdown_in_days, delta)
                    } else {
                        AppUtils.formatDateTime(context, startTime)
                    }
                context.getString(R.string.haf_navigate_card_start_head_on_other_day, formattedText)
            }
        // Every branch result is wrapped in the same outer string, so the header always uses the
        // wrapper format.
        return context.getString(R.string.haf_navigate_card_start_head_wrapper, expandedText)
    }


}
