/*
 * Models a menu section made of a header, a list of MenuItem entries and a footer, filled by Gson
 * from the annotated JSON keys and passed between Android components as a Parcelable.
 * writeToParcel writes the header, the item count, each item through MenuItem's own writer, then
 * the footer. Creator reads them back in that same order, so the two must change together.
 */
package co.tallato.sdk.model.menu

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MenuGroup(
    @SerializedName("header") val header: String,
    @SerializedName("menu_items") val menuItems: MutableList<MenuItem> = mutableListOf(),
    @SerializedName("footer") val footer: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(header)
            // The count tells the reader how many item records follow: two items give the int 2,
            // then two MenuItem records.
            writeInt(menuItems.size)
            menuItems.forEach {
                it.writeToParcel(this, 0)
            }
            writeString(footer)
        }
    }

    class Creator : Parcelable.Creator<MenuGroup> {
        override fun createFromParcel(parcel: Parcel): MenuGroup {
            val header = parcel.readString()!!
            val menuItemsSize = parcel.readInt()
            val menuItems = ArrayList<MenuItem>(menuItemsSize)
            for (i in 0 until menuItemsSize) {
                val menuItem = MenuItem.CREATOR.createFromParcel(parcel)
                menuItems.add(menuItem)
            }
            val footer = parcel.readString()!!
            return MenuGroup(header, menuItems, footer)
        }

        override fun newArray(size: Int): Array<MenuGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuGroup> = Creator()
    }
}
