/*
 * Prepares the data for one station table row, a departure or an arrival, and builds its spoken
 * description. The row derives texts, icon, platform and cancel state from the describer and the
 * entry when it is constructed. buildContentDescription reads those row fields back, so the row
 * calls it lazily, only after construction. The description has this order: heading, time, stop
 * cancel notice, product group, arrival or departure text, platform, platform change, cancel
 * notice, stop name, then message subtitles.
 */
package app.stationtable3

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import app.hci.HciUtils
import app.data.ConnectionInfo
import app.util.AppUtils as StringUtils
import app.util2.DelayFormatter
import de.talnolor.android.R
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.ui.view.StopTimeView

/**
 * Builds the spoken description of a station table entry, with the full or the short time text.
 */
fun buildContentDescription(row: StopEntryRow, full: Boolean): String {
    val formatter = row.formatter
    val entry = row.entry
    val departure = row.departure
    val canceled = row.isCanceled(entry)
    val entryDay = row.entryDay
    val platformChanged = row.platformChanged
    val showDelayInfo = row.showDelayInfo
    val messageAdapter = row.messageAdapter
    val messageIconAdapter = row.messageIconAdapter
    val stop = entry.stop
    val builder = SpannableStringBuilder(formatter.context.getString(if (departure) R.string.haf_descr_stationlist_departures else R.string.haf_descr_stationlist_arrivals))
    val delayFormatter = DelayFormatter(formatter.context)
    // Both time wordings below are given the entry's day as their reference.
    delayFormatter.referenceTime = entryDay
    builder.append(" ")
    val plannedTime = if (departure) stop.departureTime else stop.arrivalTime
    val realTime = if (departure) stop.departureRealtime else stop.arrivalRealtime
    val descr = if (full) delayFormatter.describe(plannedTime, realTime) else delayFormatter.describeTime(plannedTime, realTime)
    builder.append(descr)
    val spacedBuilder = builder.append(" ")
    val arrivalCanceled = stop.isArrivalCancelled
    // This notice appears when either the arrival or the departure is cancelled, whatever the
    // direction. The later cancel text uses isCanceled, so both can appear together.
    if (!arrivalCanceled && !stop.isDepartureCancelled) {
        ""
    } else {
        formatter.context.getString(R.string.haf_descr_conn_connection_canceled) + " "
    }.let {
        spacedBuilder.append(it)
    }
    builder.append(HciUtils.getProductGroupName(formatter.context, stop.location, entry)).append(": ")
    builder.append(HciUtils.getArrivalOrDepartureText(formatter.context, entry, departure))
        .append(" ")
    val platformBlock = StringUtils.formatPlatformBlock(formatter.context, stop, departure)
    // TextUtils.isEmpty treats null as empty, so a missing platform adds nothing.
    if (!TextUtils.isEmpty(platformBlock)) {
        builder.append(" ").append(platformBlock)
    }
    builder.append(" ")
        .append(if (platformChanged) formatter.context.getString(R.string.haf_descr_conn_connection_platform_changed) else "")
        .append(" ")
    builder.append(if (canceled) "; " + formatter.context.getString(R.string.haf_ov_rt_cancelled) else "")
    // The stop name appears only when delay info is enabled for the row.
    builder.append(if (showDelayInfo) "; " + formatter.createStopName(stop, departure) else "")
    // The info-icon subtitle goes before the message subtitle, and each part is added only if its
    // source exists.
    if (messageIconAdapter != null) {
        builder.append("; ").append(messageIconAdapter.subtitle)
    }
    if (messageAdapter != null) {
        builder.append("; ").append(messageAdapter.subtitle)
    }
    return builder.toString()
}

/**
 * Base for one station table row. Each field is fixed at construction except selected, enabled and
 * onClickListener, and subclasses render the row in bind().
 */
abstract class StopEntryRow(
    @JvmField val formatter: StationTableDescriber,
    @JvmField val entry: ConnectionInfo,
    @JvmField val departure: Boolean,
    selected: Boolean,
    @JvmField val showDelayInfo: Boolean
) : StationTableItem {
    abstract fun bind()

    @JvmField var onClickListener: View.OnClickListener? = null

    @JvmField var selected = selected

    /**
     * Open, so subclasses can react to a selection change as well as store it.
     */
    open fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    @JvmField val messageAdapter = formatter.getJourneyDataSource(entry)

    /**
     * False when there is no source as well as when it is empty.
     */
    @JvmField val hasMessage = (messageAdapter?.count ?: 0) > 0

    @JvmField val messageIconAdapter = formatter.getJourneyInfoDataSource(entry)

    @JvmField val hasMessageIcon = (messageIconAdapter?.count ?: 0) > 0

    @JvmField val stop = entry.stop

    @JvmField val stopName = formatter.createStopName(stop, departure)

    @JvmField val entryDay = entry.entryDate.dosDays

    /**
     * Holds the planned departure or arrival time of the stop, chosen by direction.
     */
    @JvmField val trackNumber = if (departure) stop.departureTime else stop.arrivalTime

    @JvmField val platformChanged = if (departure) stop.isDeparturePlatformChanged else stop.isArrivalPlatformChanged

    @JvmField val stopDetail = formatter.getPlatformDescription(stop, departure)

    @JvmField val hasStopDetail = !TextUtils.isEmpty(stopDetail)

    /**
     * The primary and secondary updates differ only in the third argument, true versus false, and
     * each is created on first access.
     */
    @JvmField val primaryTimeView = lazy {
        StopTimeView.StopTimeUpdate(
            stop, departure, true, entryDay, "stationtable"
        )
    }

    @JvmField val secondaryTimeView = lazy {
        StopTimeView.StopTimeUpdate(
            stop, departure, false, entryDay, "stationtable"
        )
    }

    @JvmField val label = formatter.getJourneyText(entry, departure)

    @JvmField val icon = formatter.getJourneyIcon(entry)

    @JvmField val hasIcon = icon != null

    @JvmField var enabled = true

    /**
     * True if this direction is cancelled at the stop or the whole entry has the CANCEL problem
     * state.
     */
    fun isCanceled(connectionInfo: ConnectionInfo) = connectionInfo.stop.let { entryStop ->
        (if (departure) entryStop.isDepartureCancelled else entryStop.isArrivalCancelled) || connectionInfo.problemState === TalnolorDataTypes.ProblemState.CANCEL
    }

    @JvmField val isCancelled = isCanceled(entry)

    /**
     * Built from the label text and the stop name, so two rows with the same label at the same
     * stop get the same value.
     */
    @JvmField val hashCode = (label.toString() + stop.location.getName()).hashCode()

    /**
     * Lazy, because buildContentDescription reads fields of this row that must be initialized
     * first. This one uses the full time wording, and arrivalDescription uses the short one.
     */
    @JvmField val departureDescription = lazy { buildContentDescription(this, true) }

    @JvmField val arrivalDescription = lazy { buildContentDescription(this, false) }
}
