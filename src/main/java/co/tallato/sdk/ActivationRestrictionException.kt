package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * As a data class, equals, hashCode, copy and toString cover only activationRestrictionUuid.
 */
data class ActivationRestrictionException
    (
    @SerializedName("activation_restriction_uuid")
    var activationRestrictionUuid: String?

) : ActivationRestrictionV2(), Parcelable {

    // Of these arguments, only activation_restriction_uuid reaches this object. The base-class
    // values stay as ActivationRestrictionV2() sets them.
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
        // Builds a separate base restriction from the given values; that instance is not kept
        ActivationRestrictionV2(
            uuid,
            start_cutoff_year,
            start_cutoff_month,
            start_cutoff_day,
            start_cutoff_day_of_week,
            start_cutoff_hour,
            start_cutoff_minute,
            start_cutoff_second,
            stop_cutoff_year,
            stop_cutoff_month,
            stop_cutoff_day,
            stop_cutoff_day_of_week,
            stop_cutoff_hour,
            stop_cutoff_minute,
            stop_cutoff_second,
            null,
            cutoff_timezone,
            first_activation_only
        )
        activationRestrictionUuid = activation_restriction_uuid
    }

    // Only activationRestrictionUuid is written, and createFromParcel reads back just that one
    // string. A change on either side needs the same change on the other.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(activationRestrictionUuid)
        }
    }

    // static methods
    companion object {
        // CREATOR
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivationRestrictionException> {
            // The base-class values come from ActivationRestrictionV2() here, not from the parcel.
            override fun createFromParcel(source: Parcel): ActivationRestrictionException {
                return ActivationRestrictionException(source.readString())
            }

            override fun newArray(size: Int): Array<ActivationRestrictionException?> {
                return arrayOfNulls(size)
            }
        }
    }
}
