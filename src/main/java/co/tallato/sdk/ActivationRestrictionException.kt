/*
 * Extends ActivationRestrictionV2 with one extra value, the uuid of an activation restriction. The
 * long constructor builds the object with an empty placeholder and then sets every inherited start
 * and stop cutoff field. Parceling reuses the base class: writeToParcel writes the base fields
 * first, and CREATOR reads them through ActivationRestrictionV2.CREATOR before reading the extra
 * string from the same parcel.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class ActivationRestrictionException
    (
    @SerializedName("activation_restriction_uuid")
    var activationRestrictionUuid: String?

) : ActivationRestrictionV2(), Parcelable {

    constructor(
        uuid: String,
        start_cutoff_year: Int,
        start_cutoff_month: Int,
        start_cutoff_day: Int,
        start_cutoff_day_of_week: Int,
        start_cutoff_hour: Int,
        start_cutoff_minute: Int,
        start_cutoff_second: Int,
        stop_cutoff_year: Int,
        stop_cutoff_month: Int,
        stop_cutoff_day: Int,
        stop_cutoff_day_of_week: Int,
        stop_cutoff_hour: Int,
        stop_cutoff_minute: Int,
        stop_cutoff_second: Int,
        cutoff_timezone: TimeZone?,
        first_activation_only: Boolean,
        activation_restriction_uuid: String?
    ) : this("") {
        this.uuid = uuid
        startCutoffYear = start_cutoff_year
        startCutoffMonth = start_cutoff_month
        startCutoffDay = start_cutoff_day
        startCutoffDayOfWeek = start_cutoff_day_of_week
        startCutoffHour = start_cutoff_hour
        startCutoffMinute = start_cutoff_minute
        startCutoffSecond = start_cutoff_second
        stopCutoffYear = stop_cutoff_year
        stopCutoffMonth = stop_cutoff_month
        stopCutoffDay = stop_cutoff_day
        stopCutoffDayOfWeek = stop_cutoff_day_of_week
        stopCutoffHour = stop_cutoff_hour
        stopCutoffMinute = stop_cutoff_minute
        stopCutoffSecond = stop_cutoff_second
        cutoffTimezoneObj = cutoff_timezone
        firstActivationOnly = first_activation_only
        // Replaces the empty placeholder passed to this("") above.
        activationRestrictionUuid = activation_restriction_uuid
    }

    // The base-class values go first, then activationRestrictionUuid, and createFromParcel reads
    // them back in that order. A change on either side needs the same change on the other.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.apply {
            writeString(activationRestrictionUuid)
        }
    }

    // static methods
    companion object {
        // CREATOR
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivationRestrictionException> {
            override fun createFromParcel(source: Parcel): ActivationRestrictionException {
                // Reading the base first moves the parcel past every inherited field. Kotlin
                // evaluates the arguments below left to right, so the final source.readString()
                // then picks up activationRestrictionUuid.
                val base = ActivationRestrictionV2.CREATOR.createFromParcel(source)
                // The constructor takes non-null types for these two values, so a null base uuid
                // becomes "" and a null firstActivationOnly becomes false.
                return ActivationRestrictionException(base.uuid ?: "", base.startCutoffYear, base.startCutoffMonth,
                        base.startCutoffDay, base.startCutoffDayOfWeek, base.startCutoffHour, base.startCutoffMinute,
                        base.startCutoffSecond, base.stopCutoffYear, base.stopCutoffMonth, base.stopCutoffDay,
                        base.stopCutoffDayOfWeek, base.stopCutoffHour, base.stopCutoffMinute, base.stopCutoffSecond,
                        base.cutoffTimezoneObj, base.firstActivationOnly ?: false, source.readString()).apply {
                    // The constructor has a parameter for cutoffTimezoneObj but none for
                    // cutoffTimezone, so that value is copied from base after the object is built.
                    cutoffTimezone = base.cutoffTimezone
                }
            }

            override fun newArray(size: Int): Array<ActivationRestrictionException?> {
                return arrayOfNulls(size)
            }
        }
    }
}
