/*
 * Describes one store with an id, optional hours and phones, a required Merchant, and an optional
 * distance, Address and Coordinates. It is Parcelable by writing every field in a fixed order and
 * reading them back in that same order. The Merchant, Address and Coordinates writers are nested
 * directly into the same Parcel.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Incomm(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("hours") val hours: List<String>? = null,
    @Expose @SerializedName("phones") val phones: List<String>?,
    @Expose @SerializedName("merchant") val merchant: Merchant,
    @Expose @SerializedName("distance") val distance: Double?,
    @Expose @SerializedName("address") val address: Address?,
    @Expose @SerializedName("coordinates") val coordinates: Coordinates?,
) : Parcelable {
  /**
   * The !! on id throws if the parcel held a null string. A null hours or phones list comes back
   * as null, because writeStringList marks a null list that way.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.createStringArrayList(),
      parcel.createStringArrayList(),
      Merchant.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcel.readDouble(),
      if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel))

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(id)
      writeStringList(hours)
      writeStringList(phones)
      // Merchant gets no presence flag, so it must be non-null here and is read back
      // unconditionally.
      merchant.writeToParcel(parcel, 0)
      if (distance != null) {
        writeInt(1)
        writeDouble(distance)
      } else {
        writeInt(0)
      }

      if (address != null) {
        writeInt(1)
        address.writeToParcel(parcel, 0)
      } else {
        writeInt(0)
      }

      if (coordinates != null) {
        writeInt(1)
        coordinates.writeToParcel(parcel, 0)
      } else {
        writeInt(0)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Incomm> {
    override fun createFromParcel(parcel: Parcel): Incomm {
      return Incomm(parcel)
    }

    override fun newArray(size: Int): Array<Incomm?> {
      return arrayOfNulls(size)
    }
  }
}
