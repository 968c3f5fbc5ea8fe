/*
 * Carries a uuid, start and end times, a name, color and animation lists, a nested calendar and a
 * template uuid. Gson fills it from JSON, and it is Parcelable for passing between Android
 * components. The three lists default to empty when left out of a constructor call. writeToParcel
 * writes the fields in a fixed order, and the Creator reads them back in that same order. The
 * calendar is written and read by its own writeToParcel and CREATOR, so its bytes sit between the
 * image list and the template uuid.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class V3(@SerializedName("uuid") val uuid: String,
              @SerializedName("time_start") val timeStart: String,
              @SerializedName("time_end") val timeEnd: String,
              @SerializedName("name") val name: String,
              @SerializedName("colors") val colors: List<String> = ArrayList(),
              @SerializedName("animation_directions") val animationDirections: List<Int> = ArrayList(),
              @SerializedName("animation_images") val animationImages: List<String> = ArrayList(),
              @SerializedName("visual_pass_specification_calendar") val visualPassSpecificationCalendar: VisualPassSpecificationCalendar,
              @SerializedName("template_uuid") val templateUuid: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(uuid)
            writeString(timeStart)
            writeString(timeEnd)
            writeString(name)
            writeStringList(colors)
            // The int list is written as its size followed by each value. For example, [90, 270]
            // becomes 2, 90, 270.
            writeInt(animationDirections.size)
            for (animations in animationDirections) {
                writeInt(animations)
            }
            writeStringList(animationImages)
            visualPassSpecificationCalendar.writeToParcel(parcel, 0)
            writeString(templateUuid)
        }
    }

    class Creator : Parcelable.Creator<V3> {
        override fun createFromParcel(parcel: Parcel): V3 {
            with(parcel) {
                val uuid = readString()
                val timeStart = readString()
                val timeEnd = readString()
                val name = readString()
                // Pairs with the writeStringList call for colors in writeToParcel.
                val colors = createStringArrayList()
                // directions are written as a count followed by that many ints
                var remaining = readInt()
                // The capacity is set to the written count, and the loop then reads exactly that
                // many ints. A count of 2 reads the next two ints.
                val animationDirections = ArrayList<Int>(remaining)
                while (remaining != 0) {
                    animationDirections.add(readInt())
                    remaining--
                }
                val animationImages = createStringArrayList()
                // Reads the calendar from the current position in the shared parcel, so it must
                // come after the image list and before the template uuid.
                val calendar = VisualPassSpecificationCalendar.CREATOR.createFromParcel(parcel)
                val templateUuid = readString()
                return V3(uuid, timeStart, timeEnd, name, colors, animationDirections, animationImages, calendar, templateUuid)
            }
        }

        override fun newArray(size: Int): Array<V3?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }

}
