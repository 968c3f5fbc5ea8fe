package co.tallato.schedules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.gtfs.StopTime
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.schedules.ScheduleItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Lists one row per stopTime, or per schedule when stopTimes is null; scheduleItems decides what
 * each of the four columns shows.
 */
class ScheduleItemsRecyclerview(private val stopTimes: MutableList<StopTime>?, private val schedules: MutableList<Schedule>?, private val scheduleItems: MutableList<ScheduleItem>?, private val stopOrigin: Stop?, private val stopDestination: Stop?, private val agencies: List<Agency>?) : RecyclerView.Adapter<ScheduleItemsRecyclerview.ViewHolder>() {

    init {
        if (stopTimes != null) {
            // Sorts in place by departure time, so the list passed in is reordered too.
            Collections.sort(this.stopTimes, StopTimeComparator())
        } else {
            Collections.sort(this.schedules, ScheduleComparator())
        }
        this.notifyDataSetChanged()
    }

    /**
     * This method is to create the view holder, and then call from methods to set the data for the columns values
     * @return ViewHolder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.schedules_adapter_row, viewGroup, false)
        return ViewHolder(v)
    }

    /**
     * This method is to bind the data and set the column values
     * @param holder ViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The same position indexes both lists; a schedule at that position wins over a stopTime.
        val arrives = getStopTimeZoneTime(schedules?.get(position), stopTimes?.get(position), true)
        val departure = getStopTimeZoneTime(schedules?.get(position), stopTimes?.get(position), false)
        val trips = if (stopTimes?.get(position)?.tripId != null) stopTimes[position].tripId else schedules?.get(position)?.tripId
        val columns = mutableListOf(holder.itemView.findViewById<TextView>(R.id.textViewTrain), holder.itemView.findViewById<TextView>(R.id.textViewDeparts), holder.itemView.findViewById<TextView>(R.id.textViewArrivals), holder.itemView.findViewById<TextView>(R.id.textViewTrips))
        //set the text values for each column
        for (i in columns.indices) {
            // Columns past the number of schedule items are hidden; with two items, the Arrivals
            // and Trips views are gone. Column i shows whatever item i's key asks for, whatever
            // its view id says.
            if (scheduleItems == null || scheduleItems.size - 1 < i) {
                columns[i]?.visibility = View.GONE
                continue
            }
            if (scheduleItems[i].key.equals("\$trip_short_name", true)) {
                columns[i]?.text = trips
            } else if (scheduleItems[i].key.equals("\$trip_departure_time", true)) {
                columns[i]?.text = dateFormatter(departure)
            } else if (scheduleItems[i].key.equals("\$trip_arrival_time", true)) {
                columns[i]?.text = dateFormatter(arrives)
            } else if (scheduleItems[i].key.equals("\$trip_time", true)) {
                columns[i]?.text = getTripTime(arrives, departure)
            }
        }
    }

    override fun getItemCount(): Int {
        val list = stopTimes ?: schedules
        return list!!.size
    }

    /**
     * This method is to get the stop time zone time
     * @param arrivalTime true for the arrival time at the destination, false for the departure time at the origin
     * @return stopTimeZoneTime
     */
    private fun getStopTimeZoneTime(schedule: Schedule?, stopTime: StopTime?, arrivalTime: Boolean): String {
        var agencyId: String? = schedule?.agencyId ?: stopTime?.agencyId
        // When schedule is null, stopTime must be non-null or this throws.
        var stopTimeZoneTime: String = if (arrivalTime) (if (schedule != null) schedule.tripArrivalTime else stopTime!!.arrivalTime) else (if (schedule != null) schedule.tripDepartureTime else stopTime!!.departureTime)
        val agency = getAgency(agencyId)
        if (agency != null) {
            // Reads the time as agency-local and rewrites it in the stop's zone, the destination
            // for arrival and the origin for departure. For example, 08:00:00 in a UTC-5 agency
            // becomes 07:00:00 at a UTC-6 stop. With no matching agency, or on a parse failure,
            // the raw string is returned unchanged.
            val agencyFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
            agencyFormat.timeZone = TimeZone.getTimeZone(agency.agency_timezone)
            val stopFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            stopFormat.timeZone = TimeZone.getTimeZone(if (arrivalTime) stopDestination?.stopTimezone else stopOrigin?.stopTimezone)

            try {
                stopTimeZoneTime = stopFormat.format(agencyFormat.parse(stopTimeZoneTime))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return stopTimeZoneTime
    }

    /**
     * This method is to get the specific agency when agencyId is provided
     * @return Agency
     */
    private fun getAgency(agencyId: String?): Agency? {
        if (agencies != null) {
            for (agency in agencies) {
                if (agency.agency_id == agencyId) {
                    return agency
                }

            }
        }
        return null
    }

    /**
     * This method is to format the time
     * @return formatted time
     */
    private fun dateFormatter(oldDate: String): String {
        // On a parse failure this falls back to the current time. For example, "14:05:00" becomes
        // "2:05 PM" in an English locale.
        val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        var date: Date = Date()
        try {
            date = inputFormat.parse(oldDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(date)
    }

    /**
     * This method is to get the trip time
     * @return elapsed trip time
     */
    private fun getTripTime(arrives: String, departs: String): String {
        val arrivalFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
        val departureFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
        // Only when the destination's agency is known are the times read in the stop zones;
        // otherwise both use the device zone.
        if (getAgency(stopDestination?.agenctId) != null) {
            arrivalFormat.timeZone = TimeZone.getTimeZone(stopDestination?.stopTimezone)
            departureFormat.timeZone = TimeZone.getTimeZone(stopOrigin?.stopTimezone)
        }
        try {
            val arrival: Calendar = Calendar.getInstance()
            val departure: Calendar = Calendar.getInstance()
            arrival.time = arrivalFormat.parse(arrives)
            departure.time = departureFormat.parse(departs)
            val millisDifference: Long = getTimeDifferenceInMillis(arrival.timeInMillis, departure.timeInMillis)
            return TallatoSDK.SDKUtility.getElapsedTime(millisDifference, false)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Empty text when either time cannot be parsed.
        return ""
    }

    /**
     * This class is to create the viewHolder object
     * @constructor class extends RecyclerView.ViewHolder
     * @param view super call to RecyclerView.ViewHolder
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inner Class to compare the departureTime of stopTimes
     * @constructor Implements comparator interface
     */
    private inner class StopTimeComparator : Comparator<StopTime> {
        override fun compare(lhs: StopTime, rhs: StopTime): Int {
            val times = parseTime(lhs.departureTime, rhs.departureTime)
            // Ascending by departure. Unparseable values become the current time, which is later
            // than any parsed time-of-day.
            return if (times.second > times.first) -1 else if (times.first == times.second) 0 else 1
        }
    }

    /**
     * Inner Class to compare the departureTime of schedules
     * @constructor Implements comparator interface
     */
    private inner class ScheduleComparator : Comparator<Schedule> {
        override fun compare(lhs: Schedule, rhs: Schedule): Int {
            val times = parseTime(lhs.tripDepartureTime, rhs.tripDepartureTime)
            return if (times.second > times.first) -1 else if (times.first == times.second) 0 else 1
        }
    }

    /**
     * Clear the stop times and schedules lists and notify adapter of change
     */
    fun clear() {
        // These are the lists passed to the constructor, so the caller's lists are emptied as
        // well.
        stopTimes?.clear()
        schedules?.clear()
        notifyDataSetChanged()
    }

    /**
     * This method is to parse the time
     * @return Pair
     */
    private fun parseTime(first: String, second: String): Pair<Long, Long> {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        var lhsDate: Date = Date()
        var rhsDate: Date = Date()

        try {
            lhsDate = sdf.parse(first)
        } catch (e: ParseException) {
            e.printStackTrace()
            // If first fails, second is not parsed, and both values are near the current time.
            return Pair(lhsDate.time, rhsDate.time)
        }
        try {
            rhsDate = sdf.parse(second)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Pair(lhsDate.time, rhsDate.time)
    }

    /**
     * This method is to get the time difference in millis
     * @return Long
     */
    private fun getTimeDifferenceInMillis(compareToArrivalTime: Long, compareFromDepartureTime: Long): Long {
        // Example: arrival 00:30 (1,800,000) minus departure 23:45 (85,500,000) gives -83,700,000.
        // Adding 86,400,000 gives 2,700,000 ms, which is 45 minutes.
        val difference = compareToArrivalTime - compareFromDepartureTime
        // a negative difference means the trip passes midnight, so one day is added
        return if (difference <= -1) compareToArrivalTime + 86400000 - compareFromDepartureTime else difference
    }
}
