/*
 * Holds an account number, icon URL and org name as three required strings read from JSON and
 * passed between Android components as a Parcelable.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IncommBarcodeDetail(
    @SerializedName("account_number") val accountNumber: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("org_name") val orgName: String) : Parcelable {
  /**
   * Each !! throws a NullPointerException if the parcel holds a null string, which keeps the
   * non-null property types true. The read order must mirror writeToParcel.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(accountNumber)
    parcel.writeString(iconUrl)
    parcel.writeString(orgName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<IncommBarcodeDetail> {
    override fun createFromParcel(parcel: Parcel): IncommBarcodeDetail {
      return IncommBarcodeDetail(parcel)
    }

    override fun newArray(size: Int): Array<IncommBarcodeDetail?> {
      return arrayOfNulls(size)
    }
  }
}
