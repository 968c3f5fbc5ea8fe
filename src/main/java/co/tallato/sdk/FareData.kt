/*
 * Holds one fare record that Gson fills from the JSON field names in the annotations, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the three strings, then
 * the entry count, then each entry. createFromParcel reads them back in exactly that order, so
 * both sides must change together.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FareData(
    @SerializedName("record_id")
    var recordId: String?,
    @SerializedName("record_version")
    var recordVersion: String?,
    @SerializedName("record_length")
    var recordLength: String?,
    @SerializedName("data")
    var dataList: MutableList<Data> = ArrayList()
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordId)
        parcel.writeString(recordVersion)
        parcel.writeString(recordLength)
        // The count goes before the entries so the reader knows how many Data records to rebuild.
        parcel.writeInt(dataList.count())
        for (data in dataList){
            data.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FareData> {
        override fun createFromParcel(source: Parcel): FareData {
            // Arguments are evaluated in order, matching the write order of recordId,
            // recordVersion and recordLength before the count.
            return FareData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    {
                        // Counts down from the written count; for example, a count of 2 reads two
                        // Data records and stops at zero.
                        var dataCount = source.readInt()
                        var dataList = mutableListOf<Data>()
                        while (dataCount != 0){
                            dataList.add(Data.CREATOR.createFromParcel(source))
                            dataCount--
                        }
                        dataList
                    }()
            )
        }

        override fun newArray(size: Int): Array<FareData?> {
            // Used when Android builds arrays of this type; every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
