/*
 * Describes a store filter state, made of its applied filters, client id and sort entries, read by
 * Gson and carried across Android components through a Parcel. writeToParcel flattens the nested
 * lists by writing a count and then each element inline. Creator.createFromParcel reads the same
 * sequence back and rebuilds the lists in order.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Filter(@SerializedName("return")
                  val _return: String,
                  @SerializedName("applied_filters")
                  val appliedFilters: List<AppliedFilter> = ArrayList(),
                  @SerializedName("client_id")
                  val clientId: String,
                  @SerializedName("sort")
                  private var sort: List<Sort> = ArrayList()) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_return)
        // The size prefix tells the reader how many AppliedFilter records follow. For example, two
        // filters produce an int 2 followed by 16 strings.
        dest.writeInt(appliedFilters.size)
        appliedFilters.forEach { it.writeToParcel(dest, 0) }
        dest.writeString(clientId)
        dest.writeInt(sort.size)
        sort.forEach { it.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Filter> {
        override fun createFromParcel(source: Parcel): Filter {
            val _return = source.readString()
            // Reads the count written earlier. With 0 the loop does nothing and an empty list is
            // produced.
            val appliedFiltersSize = source.readInt()
            val appliedFilters = ArrayList<AppliedFilter>(appliedFiltersSize)
            for (index in 0 until appliedFiltersSize)
                appliedFilters.add(AppliedFilter.CREATOR.createFromParcel(source))
            val clientId = source.readString()
            val sortSize = source.readInt()
            val sort = ArrayList<Sort>(sortSize)
            for (index in 0 until sortSize)
                sort.add(Sort.CREATOR.createFromParcel(source))
            return Filter(_return, appliedFilters, clientId, sort)
        }


        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = Creator()
    }
}
