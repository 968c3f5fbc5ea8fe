/*
 * Supplies the text and data for a card showing one ride section of a connection, narrowing the
 * inherited section to a Journey. Stops, details, destination and line icon are read from the
 * journey during construction, so building this card for a non-Journey section throws. The
 * inherited headerText calls buildHeaderText on each NavigationProgress update, which counts
 * remaining stops while progress is on this section and all stops otherwise.
 */
package app.navigation.journey

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.data.Connection
import app.data.Journey
import app.data.TripInfo
import app.data.JourneyStops
import app.data.DateTime
import app.hci.HciUtils
import app.util.AppUtils
import app.util2.TextLength
import de.talnolor.android.R

class JourneyCard(context: Context, connection: Connection, index: Int, navigationProgress: LiveData<NavigationProgress>) : SectionCard(context, connection, index, navigationProgress) {

    val journey: Journey
        get() {
            // Copies the property into a local so the smart cast to Journey applies; any other
            // section type raises IllegalArgumentException naming the index.
            val s = section
            if (s is Journey) return s else throw IllegalArgumentException("section ${index} is not a journey")
        }
    val stops: JourneyStops = journey
    val details: TripInfo = journey
    val destination: String = journey.destination
    val lineIcon: Drawable? = lineStyle.drawable

    fun platformDescription(forDeparture: Boolean): CharSequence {
        val platform = if (forDeparture) {
            AppUtils.getShortPlatformLabel(context, departureStop.departurePlatform, R.string.haf_descr_platform)
        } else {
            AppUtils.getShortPlatformLabel(context, arrivalStop.arrivalPlatform, R.string.haf_descr_platform)
        }
        // A non-empty label gets a leading comma and space so it can follow the time text; an
        // empty label is returned unchanged.
        if (!TextUtils.isEmpty(platform)) {
            return ", $platform"
        }
        return platform
    }

    override fun buildHeaderText(progress: NavigationProgress?): String {
        // Wie viele Stops sind noch übrig oder wurden schon absolviert?
        val stopsComputerRemaining = (progress!=null && progress.active && progress.currentSection==index)

        // Example: stopCount 8 and currentStop 3 give 5 remaining; without active progress on this
        // section the result is 7, the stops after the first.
        val remaining =
            if (stopsComputerRemaining) journey.stopCount - progress!!.currentStop
            else journey.stopCount -1
        val formatRes = if (stopsComputerRemaining) R.plurals.haf_navigate_card_ride_x_stops_remaining else R.plurals.haf_navigate_card_ride_x_stops_overall

        val now = DateTime()
        val journeyDuration = if (section != null) {
            if (stopsComputerRemaining) {
                val arrTime = HciUtils.toHciTime(section.arrivalStop, false)
                val nowTime = now.hhmm
                HciUtils.minutesOfDay(arrTime) - HciUtils.minutesOfDay(nowTime)
            } else {
                val travelTime = if (section.duration != -1) section.duration else 0
                // duration is read as hours and minutes packed into one number: 130 becomes 1 * 60
                // + 30 = 90 minutes, and -1 counts as 0.
                travelTime / 100 * 60 + travelTime % 100
            }
        }
        else -1
        val remainingNeat = AppUtils.formatDurationText(context, journeyDuration, if (journeyDuration >= 60) TextLength.SHORT else TextLength.NORMAL)

        return context.resources.getQuantityString(formatRes, remaining,
            remaining,
            context.getString(R.string.haf_navigate_card_head_duration_format, remainingNeat)
        )
    }

}
