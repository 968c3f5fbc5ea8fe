/*
 * Maps a product record from JSON through Gson field names and flattens it into an Android Parcel.
 * writeToParcel writes three strings, then a category count, then each Category's fields inline,
 * and CREATOR reads them back in the same order, so both sides must change together.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaseProduct(
    @SerializedName(value = "uuid")
    val uuid: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "short_description")
    val shortDescription: String,
    @SerializedName(value = "categories")
    val categories: List<Category> = arrayListOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BaseProduct> {
        override fun createFromParcel(parcel: Parcel): BaseProduct {
            // A null string at any of these reads fails the non-null assertion and throws.
            val uuid = parcel.readString()!!
            val name = parcel.readString()!!
            val shortDescription = parcel.readString()!!
            // The count tells how many Category records follow; two categories give 2, then uuid
            // and shortName twice.
            val categoryCount = parcel.readInt()
            val categories = ArrayList<Category>(categoryCount)
            repeat(categoryCount){
                categories += Category.CREATOR.createFromParcel(parcel)
            }
            return BaseProduct(uuid, name, shortDescription, categories)
        }

        override fun newArray(size: Int): Array<BaseProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(shortDescription)
        parcel.writeInt(categories.size)
        // Each category writes only its own fields, with flags passed as 0.
        categories.forEach { category ->
            category.writeToParcel(parcel, 0)
        }
    }
}
