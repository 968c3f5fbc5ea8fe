/*
 * Schedule items with a GTFS URL; schedule_items defaults to an empty list when omitted.
 */
package co.tallato.sdk.schedules

import com.google.gson.annotations.SerializedName

data class Schedules(
        @SerializedName("schedule_items")
        val schedule_items: List<ScheduleItem> = arrayListOf<ScheduleItem>(),
        @SerializedName("gtfs_url")
        var gtfs_url: String
)
