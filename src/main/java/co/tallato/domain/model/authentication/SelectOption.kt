/*
 * Describes a selectable option that can hold child options, forming a tree. Parcelling writes id,
 * name and type, then a child count and each child depth-first. The creator reads back in that
 * exact order and calls itself for each child.
 */
package co.tallato.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectOption(
    @SerializedName("id") val id: String,
    @SerializedName("name") var name: String,
    var type : String,
    var items:MutableList<SelectOption>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest,0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectOption> = object : Parcelable.Creator<SelectOption> {
            override fun createFromParcel(source: Parcel): SelectOption {
                // The three strings are read in the order they were written; a null string here
                // makes the !! throw.
                val id = source.readString()!!
                val name= source.readString()!!
                val type = source.readString()!!
                val items = mutableListOf<SelectOption>()
                val count = source.readInt()
                // Each child is read by this same creator, so all of a child's descendants are
                // consumed before its next sibling.
                repeat(count){
                    items.add(SelectOption.CREATOR.createFromParcel(source))
                }
                return SelectOption(id,name,type,items)
            }

            override fun newArray(size: Int): Array<SelectOption?> = arrayOfNulls(size)
        }
    }

}
