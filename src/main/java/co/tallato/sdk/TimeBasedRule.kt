/*
 * Holds an expiration rule read from JSON or a Parcel and turns a start time into a window end.
 * The JSON constructor fills every numeric field and uses fallBack for any missing key, so
 * getWindowEnd can tell unset fields from set ones. getWindowEnd works on a clone in the rule's
 * timezone, adds the interval named by afterUnit and pins the fields finer than that unit. It then
 * restores the caller's timezone and pushes a past result forward by one day. writeToParcel and
 * Creator must keep the same field order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import org.json.JSONObject
import timber.log.Timber

/**
 * Contains information about a rule-based expiration override.
 * The rule adds an interval to a start time and may then fix the smaller fields
 * (second, minute, hour, day, month, year) in the rule's timezone.
 */
data class TimeBasedRule(var uuid: String? = null,
                         var name: String? = null,
                         @SerializedName("after_value")
                         var afterValue: Int = 0,
                         @SerializedName("after_unit")
                         var afterUnit: Int = 0,
                         @SerializedName("at_year")
                         var atYear: Int = 0,
                         @SerializedName("at_month")
                         var atMonth: Int = 0,
                         @SerializedName("at_day")
                         var atDay: Int = 0,
                         @SerializedName("at_hour")
                         var atHour: Int = 0,
                         @SerializedName("at_minute")
                         var atMinute: Int = 0,
                         @SerializedName("at_second")
                         var atSecond: Int = 0,
                         @SerializedName("at_timezone")
                         var atTimezone: TimeZone? = null) : Parcelable {

    /**
     * Creates time based rule object from the JSONObject
     * @param jsonObject The JSONObject containing time based rule details
     */
    constructor(jsonObject: JSONObject) : this("", "", 0, 0, 0, 0, 0, 0, 0, 0, null) {
        // An absent uuid or name keeps the empty string passed to the primary constructor, not
        // null.
        if (jsonObject.has("uuid"))
            this.uuid = jsonObject.getString("uuid")
        if (jsonObject.has("name"))
            this.name = jsonObject.getString("name")
        // A missing or non-numeric key yields fallBack (-1), which getWindowEnd reads as "leave
        // this field alone".
        this.afterValue = jsonObject.optInt("after_value", fallBack)
        this.afterUnit = jsonObject.optInt("after_unit", fallBack)
        this.atYear = jsonObject.optInt("at_year", fallBack)
        this.atMonth = jsonObject.optInt("at_month", fallBack)
        this.atDay = jsonObject.optInt("at_day", fallBack)
        this.atHour = jsonObject.optInt("at_hour", fallBack)
        this.atMinute = jsonObject.optInt("at_minute", fallBack)
        this.atSecond = jsonObject.optInt("at_second", fallBack)
        // An ID that TimeZone does not recognise yields GMT rather than an error; with no key the
        // zone stays null and getWindowEnd uses the caller's zone.
        if (jsonObject.has("at_timezone"))
            this.atTimezone = TimeZone.getTimeZone(jsonObject.optString("at_timezone"))
    }

    /**
     * Takes in a calendar of the start of the time window for the rule
     * and adjusts it according to the expiration rules.
     * If the result lies in the past, one day is added.
     * @param windowStartTime The time at which the rule is applied (calendar!)
     * @return The calendar of the latest possible end of the rule window.
     */
    fun getWindowEnd(windowStartTime: Calendar): Calendar {
        // Cloning leaves the caller's calendar untouched; the rule's zone is applied so that the
        // set calls below are read as local fields of that zone.
        val calendartoReturn = windowStartTime.clone() as Calendar
        val origcaltz = calendartoReturn.timeZone
        calendartoReturn.timeZone = this.atTimezone ?: origcaltz

        // Units outside 1..7 match no branch, so no interval is added.
        when (this.afterUnit) {
            YEAR -> calendartoReturn.add(Calendar.YEAR, this.afterValue)
            MONTH -> calendartoReturn.add(Calendar.MONTH, this.afterValue)
            WEEK -> calendartoReturn.add(Calendar.WEEK_OF_MONTH, this.afterValue)
            DAY -> calendartoReturn.add(Calendar.DATE, this.afterValue)
            HOUR -> calendartoReturn.add(Calendar.HOUR_OF_DAY, this.afterValue)
            MINUTE -> calendartoReturn.add(Calendar.MINUTE, this.afterValue)
            SECOND -> calendartoReturn.add(Calendar.SECOND, this.afterValue)
        }
        // A field is pinned only if it is finer than afterUnit, because unit codes grow as units
        // shrink. Example: afterUnit DAY (4), afterValue 1, atHour 9, atMinute 0 and atSecond 0
        // give the next day at 09:00:00; atDay is ignored because 4 < DAY is false.
        if (this.afterUnit < SECOND) {
            if (this.atSecond != fallBack)
                calendartoReturn.set(Calendar.SECOND, this.atSecond)
        }
        if (this.afterUnit < MINUTE) {
            if (this.atMinute != fallBack)
                calendartoReturn.set(Calendar.MINUTE, this.atMinute)
        }
        if (this.afterUnit < HOUR) {
            if (this.atHour != fallBack)
                calendartoReturn.set(Calendar.HOUR_OF_DAY, this.atHour)
        }
        if (this.afterUnit < DAY) {
            if (this.atDay != fallBack)
                calendartoReturn.set(Calendar.DAY_OF_MONTH, this.atDay)
        }
        if (this.afterUnit < MONTH) {
            if (this.atMonth != fallBack)
                // Rule months are 1-based while Calendar.MONTH is 0-based, so at_month 3 becomes
                // index 2 (March).
                calendartoReturn.set(Calendar.MONTH, this.atMonth - 1)
        }
        if (this.afterUnit < YEAR) {
            if (this.atYear != fallBack)
                calendartoReturn.set(Calendar.YEAR, this.atYear)
        }
        Timber.d("$TAG.getWindowEnd() Window end time: ${ApiUtility.getSFromCalendar(calendartoReturn!!)}")
        // The caller's timezone is put back before the comparison with now and before the calendar
        // is returned.
        calendartoReturn.timeZone = origcaltz
        Timber.d("$TAG.getWindowEnd() Window end time after setTimeZone(): ${ApiUtility.getSFromCalendar(calendartoReturn!!)}")
        // The end is compared with the current time; a past end gets exactly one day added, once,
        // so an end more than a day old is still in the past.
        if (calendartoReturn!!.before(GregorianCalendar())) {
            calendartoReturn!!.add(Calendar.DATE, 1)
            Timber.d("$TAG.getWindowEnd() Window end time after BMZero Day ${ApiUtility.getSFromCalendar(calendartoReturn!!)}")

        }
        return calendartoReturn
    }

    companion object {

        private val TAG = TimeBasedRule::class.java.simpleName

        /**
         * Marks a JSON field as unset; getWindowEnd skips any at-field equal to this value.
         */
        const val fallBack: Int = -1

        /**
         * Codes run from the largest unit to the smallest; the < comparisons in getWindowEnd
         * depend on this order.
         */
        const val YEAR: Int = 1
        const val MONTH: Int = 2
        const val WEEK: Int = 3
        const val DAY: Int = 4
        const val HOUR: Int = 5
        const val MINUTE: Int = 6
        const val SECOND: Int = 7

        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimeBasedRule> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in Creator.createFromParcel; the timezone is
     * written as a Serializable and may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(this@TimeBasedRule.uuid)
        writeString(this@TimeBasedRule.name)
        writeInt(this@TimeBasedRule.afterValue)
        writeInt(this@TimeBasedRule.afterUnit)
        writeInt(this@TimeBasedRule.atYear)
        writeInt(this@TimeBasedRule.atMonth)
        writeInt(this@TimeBasedRule.atDay)
        writeInt(this@TimeBasedRule.atHour)
        writeInt(this@TimeBasedRule.atMinute)
        writeInt(this@TimeBasedRule.atSecond)
        writeSerializable(this@TimeBasedRule.atTimezone)
    }

    class Creator : Parcelable.Creator<TimeBasedRule> {
        override fun createFromParcel(source: Parcel): TimeBasedRule = with(source) {
            return TimeBasedRule(readString(), readString(), readInt(), readInt(), readInt(), readInt(), readInt(), readInt(), readInt(), readInt(), readSerializable() as TimeZone?)
        }

        override fun newArray(size: Int): Array<TimeBasedRule?> {
            return arrayOfNulls(size)
        }
    }
}
