/*
 * Models the top-level reply of the REST calls, holding the error list, the server time and the
 * data payload. It parcels the errors as a count followed by each error, then the time string,
 * then the payload inline.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.BMError

import com.google.gson.annotations.SerializedName

/**
 * The Response object is the top level object in the JSON object
 * returned by the REST calls to the BE.
 */
data class Response(

        @SerializedName("errors")
        var errors: List<BMError> = arrayListOf(),

        @SerializedName("server_time")
        val serverTime: String,

        @SerializedName("data")
        val data: Data

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the size first lets the reader know how many errors follow.
        parcel.writeInt(errors.size)
        errors.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(serverTime)
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            val errorCount = parcel.readInt()
            val mErrors = ArrayList<BMError>(errorCount)
            (1..errorCount).forEach {
                mErrors.add(BMError.CREATOR.createFromParcel(parcel))
            }
            val serverTime = parcel.readString()!!
            // Data has no presence flag, so a payload is always expected right after the server
            // time.
            val mData = Data.CREATOR.createFromParcel(parcel)

            return Response(mErrors, serverTime, mData)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
