/*
 * Holds the fields of an autoload post request, with JSON names for Gson, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order and with the same encoding, and CREATOR calls that constructor to
 * rebuild an instance. Each nullable field that is not a string is written as an int presence
 * flag, followed by its value only when the flag is 1.
 */
package co.tallato.domain.model.autoload

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.post_body.Payment
import com.google.gson.annotations.SerializedName

data class PostAutoload(
    @SerializedName("payments") var payments: List<Payment>? = null,
    @SerializedName("faremedia_id") var faremediaId: String? = null,
    @SerializedName("trace_number") var traceNumber: String? = null,
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lon") var lon: Double? = null,
    @SerializedName("fulfill_digital_passes") var fulfillDigitalPasses: Boolean? = null,
    @SerializedName("process") var process: Boolean? = null,
    @SerializedName("save_to_device") var saveToDevice: Boolean? = null,
    @SerializedName("autoload_threshold_value") var autoloadThresholdValue: Int? = null,
    @SerializedName("autoload_value") var autoloadValue: Int? = null,
    @SerializedName("auto_load_value_id") var autoloadValueId: Int? = null

) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reading one value too
     * many or too few shifts every field after it.
     */
    constructor(parcel: Parcel) : this(
        // Presence flag, then the size, then each payment as a parcelable
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Payment?>(size)
            // A size of zero gives an empty list. That stays distinct from null, because a null
            // list is written as flag 0 with no size after it.
            repeat(size) { list.add(parcel.readParcelable(PostAutoload::class.java.classLoader)) }
            // The list is built as List<Payment?> because readParcelable returns a nullable type.
            // It is then cast, unchecked, to the declared element type.
            @Suppress("UNCHECKED_CAST")
            (list as List<Payment>)
        } else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout for payments: flag 1, then the count, then each payment. A null list writes only
        // 0.
        if (payments != null) {
            parcel.writeInt(1)
            parcel.writeInt(payments!!.size)
            for (payment: Payment in payments!!) {
                parcel.writeParcelable(payment, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null itself, so the two strings need no presence flag, matching the
        // plain readString calls.
        parcel.writeString(faremediaId)
        parcel.writeString(traceNumber)
        // For lat = 12.5 this writes 1 then 12.5. For null it writes only 0, and the reader then
        // skips readDouble.
        when (lat) {
            null ->parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(lat!!)
            }
        }
        when (lon) {
            null ->parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(lon!!)
            }
        }
        // Booleans take two ints: flag 1, then 1 or 0. So false writes 1, 0 and reads back as
        // false, not as null.
        when (fulfillDigitalPasses) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (fulfillDigitalPasses!!) 1 else 0)
            }
        }
        when (process) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (process!!) 1 else 0)
            }
        }
        when (saveToDevice) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (saveToDevice!!) 1 else 0)
            }
        }
        // The three Int fields use the same flag-then-value pattern. A value of 0 writes 1, 0, so
        // it still reads back as 0 rather than null.
        when (autoloadThresholdValue) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(autoloadThresholdValue!!)
            }
        }
        when (autoloadValue) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(autoloadValue!!)
            }
        }
        when (autoloadValueId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(autoloadValueId!!)
            }
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostAutoload> {
            override fun createFromParcel(parcel: Parcel): PostAutoload {
                return PostAutoload(parcel)
            }

            override fun newArray(size: Int): Array<PostAutoload?> {
                return arrayOfNulls(size)
            }
        }
    }

}
