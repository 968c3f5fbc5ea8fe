/*
 * Models an item with start and end times, a uuid, animation image uuids, animation directions,
 * colours and an optional text colour. It can be built from a server JSONObject, from a Parcel, or
 * directly. The JSON constructor delegates to the primary constructor with empty values and then
 * overwrites them, and createListFromJson applies it to each element of an array. The CSV helpers
 * join the lists with commas. writeToParcel and Creator.createFromParcel must handle fields in
 * exactly the same order, with each list preceded by its size and the text colour preceded by a
 * 0/1 flag.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * time_start and time_end hold raw strings, while the Calendar fields hold parsed values; the JSON
 * constructor fills only the Calendar pair.
 */
data class V3(
        val time_start: String?,
        val time_end: String?,
        @SerializedName("uuid") var uuid: String,
        var timeStartCalendarObj: Calendar? = null,
        var timeEndCalendarObj: Calendar? = null,
        @SerializedName("animation_images") var animationImageUuids: ArrayList<String> = arrayListOf<String>(),
        @SerializedName("animation_directions") var animationDirections: ArrayList<Int> = arrayListOf<Int>(),
        @SerializedName("colors") var colors: ArrayList<String> = arrayListOf<String>(),
        @SerializedName("text_color") var v3TextColor: V3TextColor?) : Parcelable {

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this("", "", "", null, null, ArrayList<String>(), ArrayList<Int>(), ArrayList<String>(), null) {

        //get UUID
        uuid = jsonObject.getString("uuid")
        timeStartCalendarObj = ApiUtility.getCalendarFromS(jsonObject.getString("time_start"))
        timeEndCalendarObj = ApiUtility.getCalendarFromS(jsonObject.getString("time_end"))

        //get animation_images
        val imagesJSONArray = jsonObject.getJSONArray("animation_images")
        animationImageUuids = ArrayList(imagesJSONArray.length())
        for (i in 0 until imagesJSONArray.length()) {


            // Duplicate image uuids are dropped and the first occurrence is kept; e.g.
            // ["a","b","a"] becomes [a, b].
            if (!animationImageUuids.contains(imagesJSONArray.getString(i))) {

                animationImageUuids.add(imagesJSONArray.getString(i))
            }
        }
        //get animation_directions
        val directionsJSONArray = jsonObject.getJSONArray("animation_directions")
        animationDirections = ArrayList(directionsJSONArray.length())
        for (i in 0 until directionsJSONArray.length()) {


            // Unlike images, directions and colours keep duplicates and order; add(i, ...) appends
            // because i always equals the current size.
            animationDirections.add(i, directionsJSONArray.getInt(i))

        }
        //get colors
        val colorsJSONArray = jsonObject.getJSONArray("colors")
        colors = ArrayList(colorsJSONArray.length())
        for (i in 0 until colorsJSONArray.length()) {


            colors.add(i, colorsJSONArray.getString(i))
        }

        if (jsonObject.has("text_color")) {
            // Combining has with optJSONObject means a key whose value is not an object, such as
            // JSON null, leaves v3TextColor null instead of throwing.
            val textColorObj =jsonObject.optJSONObject("text_color")

            // textColorObj parsing
            if(textColorObj != null){
                // Once the object exists, all three keys are required, and a missing one throws
                // JSONException.
                val header = textColorObj.getString("header")
                val center = textColorObj.getString("center")
                val footer = textColorObj.getString("footer")
                v3TextColor = V3TextColor(header, center, footer)
            }

        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<V3> = Creator()

        @JvmStatic
        @Throws(JSONException::class)
        fun createListFromJson(jsonArray: JSONArray?): ArrayList<V3> {

            var resultArrayList = arrayListOf<V3>()

            // A null array gives an empty list, and a non-object element throws, discarding the
            // partly built list.
            if (jsonArray == null) {
                return resultArrayList
            } else {

                for (i in 0 until jsonArray.length()) {

                    val obj = jsonArray.getJSONObject(i)
                    resultArrayList.add(V3(obj))

                }
                return resultArrayList
            }
        }

        @JvmStatic
        fun getUuidCsvFromArray(v3s: ArrayList<V3>): String {

            var concatenatedValue = ""
            for (value in v3s) {

                // A separator is added only after the first item; e.g. uuids a, b, c give "a,b,c",
                // and an empty list gives "".
                concatenatedValue = concatenatedValue + (if (concatenatedValue.length == 0) "" else ",") + value.uuid
            }
            return concatenatedValue
        }

        @JvmStatic
        fun getAnimationImageUuidsCsv(v3: V3): String {

            var concatenatedValue = ""

            for (value in v3.animationImageUuids) {

                // Values are joined as they are, with no quoting, in list order.
                concatenatedValue = concatenatedValue + (if (concatenatedValue.length == 0) "" else ",") + value

            }
            return concatenatedValue

        }

        @JvmStatic
        fun getAnimationDirectionsCsv(v3: V3): String {

            var concatenatedValue = ""

            for (value in v3.animationDirections) {

                // Each Int is rendered in decimal; e.g. [0, 2] gives "0,2".
                concatenatedValue = concatenatedValue + (if (concatenatedValue.length == 0) "" else ",") + value

            }
            return concatenatedValue
        }

        @JvmStatic
        fun getColorsCsv(v3: V3): String {

            var concatenatedValue = ""

            for (value in v3.colors) {

                concatenatedValue = concatenatedValue + (if (concatenatedValue.length == 0) "" else ",") + value

            }
            return concatenatedValue
        }
    }

    override fun describeContents(): Int {
        // Zero means no special content such as file descriptors is reported.
        return 0

    }

    // write your object's data to the passed-in Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(time_start)
            writeString(time_end)
            writeString(uuid)
            // The Calendars go through Java serialization, so the reader must call
            // readSerializable at the same positions.
            writeSerializable(timeStartCalendarObj)
            writeSerializable(timeEndCalendarObj)
            // Each list is written as its size followed by its elements, which the Creator's
            // countdown loops depend on.
            dest.writeInt(animationImageUuids.size)
            for (i in animationImageUuids) {
                dest.writeString(i)
            }
            dest.writeInt(animationDirections.size)
            for (i in animationDirections) {
                dest.writeInt(i)
            }

            dest.writeInt(colors.size)
            for (i in colors) {
                dest.writeString(i)
            }

            // The presence flag is 1 followed by the text colour's own parcel data, or 0 alone.
            if(v3TextColor !=null){
                writeInt(1)
                v3TextColor!!.writeToParcel(this,0)
            }else{
                writeInt(0)
            }


        }
    }

    class Creator : Parcelable.Creator<V3> {
        // read data from the 'Parcel' in the order written by writeToParcel
        override fun createFromParcel(source: Parcel): V3 {
            with(source) {
                val timeStart = readString()
                val timeEnd = readString()
                // uuid is non-null in the model, so !! throws if the parcel holds null here.
                val uuid = readString()!!
                val timeStartCalendarObj = readSerializable() as Calendar?
                val timeEndCalendarObj = readSerializable() as Calendar?

                var size = readInt()
                val list = ArrayList<String>(size)

                // The post-decrement countdown runs exactly size times; e.g. size 3 reads three
                // strings, and size 0 reads none.
                while (0 != size--) {
                    list.add(source.readString()!!)
                }

                var a_size = readInt()
                val a_list = ArrayList<Int>(a_size)

                while (0 != a_size--) {
                    a_list.add(source.readInt())
                }

                var c_size = readInt()
                val c_list = ArrayList<String>(c_size)

                while (0 != c_size--) {
                    c_list.add(source.readString()!!)
                }

                var booleanInt = readInt()
                // The text colour is read only when the flag written by writeToParcel is non-zero.
                val textColor = if (booleanInt != 0) {
                    (V3TextColor.CREATOR as Parcelable.Creator<V3TextColor>).createFromParcel(this)
                } else {
                    null
                }
                // Arguments follow the primary constructor order, so the raw time strings and the
                // parsed Calendars both survive the round trip.
                return V3(timeStart, timeEnd, uuid, timeStartCalendarObj, timeEndCalendarObj, list, a_list, c_list, textColor)
            }
        }

        override fun newArray(size: Int): Array<V3?> {
            // Required by Parcelable.Creator; returns an array of nulls of the requested length.
            return arrayOfNulls(size)
        }


    }
}
