/*
 * Builds the display and spoken summary texts for one connection: duration, CO2 factor, change
 * count, usable time, distance and, for single-section connections, ascent and descent. Every
 * value is computed once, at construction, in declaration order, from the connection, the optional
 * price text and the app config. Change texts and distance exclude each other: connections made
 * only of TrainPart sections get a distance and no changes, all others the reverse.
 * shortDescription joins its parts with ", " and fullDescription joins longer wordings with "; ",
 * and both skip any null part.
 */
package app.connection.summary

import android.content.Context
import android.content.res.Resources
import app.config.AppConfig
import app.data.Connection
import app.data.TrainPart
import app.util.StringUtils
import app.util2.TextLength
import app.util2.getHciVersionNumber
import de.talnolor.android.R

class ConnectionSummary(
    val appContext: Context,
    val connection: Connection,
    val priceText: String?,
) {
    val useShortDuration =
        AppConfig.getInstance2().getBoolean("TRAVEL_INFOS_TIME_NO_HOURS_MINUTES", false)
    val durationText = StringUtils.formatDuration(
        appContext, connection.duration,
        if (useShortDuration) TextLength.SHORT else TextLength.NORMAL
    )
    /**
     * all() on an empty range is true, so a connection with zero sections counts as
     * TrainPart-only.
     */
    val onlyIvSections = (0 until connection.sectionCount).all { connection.getSection(it) is TrainPart }

    val ecoText = connection.ecoInfo.factor
        .takeIf {
            // Shown only for non-negative values: with HCI version 1.36 or later when the config
            // flag holds, below 1.36 when it does not.
            it >= 0 && (AppConfig.getInstance2()
                .getBoolean("TRAVEL_INFOS_SHOW_CO2_DEFAULT", true)) xor (getHciVersionNumber() < 1.36)
        }?.let {
            // The factor chooses the wording: 0.05 gets the small-value string, while 0.1 or more
            // gets the normal one.
            if (it >= 0.1) resources.getString(R.string.haf_connection_eco, it)
            else resources.getString(R.string.haf_connection_eco_small, it)
        }
    /**
     * A null count makes changesText, changesPlural and changesDescription all null.
     */
    private val changeCount = if (onlyIvSections) null else connection.changeCount
    val changesText = changeCount?.let {
        resources.getString(R.string.haf_changes_short, "$it")
    }
    private val changesPlural = changeCount?.let {
        resources.getQuantityString(
            R.plurals.haf_changes,
            it,
            it
        )
    }
    private val changesDescription = changeCount?.let {
        resources.getQuantityString(
            R.plurals.haf_plural_changes_description,
            it,
            it
        )
    }
    /**
     * A negative usableTime yields null, so nothing is shown.
     */
    val usableTimeText = connection.usableTime.takeIf { it >= 0 }?.let {
        StringUtils.formatDurationText(
            appContext,
            it,
            TextLength.SHORT
        )
    }
    val distanceText: String? =
        if (onlyIvSections) StringUtils.formatDistance(appContext, connection.distance) else null

    /**
     * Set only when there is exactly one section and it is a TrainPart, so ascendText and
     * descendText stay null otherwise.
     */
    private val trainPart = if (connection.sectionCount == 1) connection.getSection(0) as? TrainPart else null
    val ascendText = trainPart?.positiveAltitude?.takeIf { it >= 0 }
        ?.let { StringUtils.formatAltitude(appContext, it) }
    val descendText = trainPart?.negativeAltitude?.takeIf { it >= 0 }
        ?.let { StringUtils.formatAltitude(appContext, it) }
    /**
     * Uses the plural change text and leaves out usable time and altitude.
     */
    val shortDescription = listOfNotNull(durationText, ecoText, changesPlural, priceText, distanceText)
        .joinToString(", ")
    val fullDescription = listOfNotNull(
        durationDescription(),
        ecoText,
        changesDescription,
        priceText,
        distanceText,
        ascendText,
        descendText
    )
        .joinToString("; ")

    /**
     * The duration is read with hours in the hundreds and minutes in the last two digits: 125
     * gives 1 hour and 25 minutes, and 45 gives only the minutes part because zero hours are
     * skipped.
     */
    fun durationDescription(): String = connection.duration.let { totalDuration ->
        val hours = totalDuration / 100
        var result = resources.getString(R.string.haf_descr_conn_duration_block_begin) + " "
        if (hours > 0) {
            result += resources.getQuantityString(R.plurals.haf_plural_hours, hours, hours) + " "
        }
        val minutes = totalDuration % 100
        result + resources.getQuantityString(R.plurals.haf_plural_minutes, minutes, minutes)
    }

    /**
     * As a getter with no backing field, it already works inside the property initializers
     * declared above it.
     */
    val resources: Resources
        get() = appContext.resources
}
