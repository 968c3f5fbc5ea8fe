/*
 * Holds one fare-capping pot with its validity strings, integer amounts, a percentage and two
 * optional lists of FareServiceLevel entries, filled by Gson from JSON. For parceling, each
 * nullable number or list is written as a presence int followed by its value, and each list
 * element is written with FareServiceLevel's own layout inline. The parcel constructor reads the
 * exact sequence writeToParcel produces, so adding, removing or reordering a field on one side
 * shifts every later read.
 */
package co.tallato.domain.model.init_fare_capping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InitFareCapping(
    @SerializedName("pot_id")
    val potId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("valid_from")
    val validFrom: String? = null,
    @SerializedName("valid_to")
    val validTo: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("current_value")
    val currentValue: Int? = null,
    @SerializedName("missing_value")
    val missingValue: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("percentage_value")
    val percentageValue: Float? = null,
    @SerializedName("count_service_level")
    val countingServiceLevel: List<FareServiceLevel>? = null,
    @SerializedName("free_ride_service_level")
    val freeRideServiceLevel: List<FareServiceLevel>? = null
) : Parcelable {
    /**
     * Reads a presence int before each nullable number or list and reads the value only when it is
     * nonzero; strings rely on readString returning null directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readInt().let { count ->
            ArrayList<FareServiceLevel>(count).apply {
                repeat(count) {
                    add(FareServiceLevel.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt().let { count ->
            ArrayList<FareServiceLevel>(count).apply {
                repeat(count) {
                    add(FareServiceLevel.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
    )

    /**
     * Field order here is the parcel contract that the Parcel constructor mirrors.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(potId)
        writeString(name)
        writeString(validFrom)
        writeString(validTo)
        // A null amount writes a single 0, while 500 writes 1 then 500, so readers must consume
        // one or two ints accordingly.
        amount?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        currentValue?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        missingValue?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(description)
        percentageValue?.let {
            writeInt(1)
            writeFloat(it)
        } ?: writeInt(0)
        // Each element is appended in place rather than as a nested Parcelable, so the reader must
        // call FareServiceLevel's CREATOR once per counted element with no extra header.
        countingServiceLevel?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: writeInt(0)
        freeRideServiceLevel?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: writeInt(0)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<InitFareCapping> {
        override fun createFromParcel(parcel: Parcel) = InitFareCapping(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InitFareCapping>(size)
    }

}
