/*
 * Holds a pass template that Gson fills from JSON and that moves between Android components as a
 * Parcel. writeToParcel and CREATOR must stay in step: five strings, the flag as an int, then the
 * library count followed by each library's own parcel data.
 */
package co.tallato.sdk.model.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VisualPassTemplate(
        @SerializedName("uuid") val uuid: String,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("html_source") val htmlSource: String,
        @SerializedName("version") val version: String,
        @SerializedName("preactivation_required") val preactivationRequired: Boolean,
        @SerializedName("js_libraries") val jsLibraries: List<JavascriptLibrary> = ArrayList()) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VisualPassTemplate> = object : Parcelable.Creator<VisualPassTemplate> {

            override fun createFromParcel(source: Parcel): VisualPassTemplate? {
                // Each string is read with a non-null assertion, so a parcel that carries a null
                // string field throws a NullPointerException here.
                return VisualPassTemplate(
                        uuid = source.readString()!!,
                        title = source.readString()!!,
                        description = source.readString()!!,
                        htmlSource = source.readString()!!,
                        version = source.readString()!!,
                        preactivationRequired = (source.readInt() != 0),
                        jsLibraries = ArrayList<JavascriptLibrary>().apply {
                            // The count written by writeToParcel decides how many libraries are
                            // read. For example, a count of 2 reads two JavascriptLibrary records
                            // back to back, so each library's writer and creator must use the same
                            // bytes.
                            repeat(source.readInt()) {
                                add(parcelableCreator<JavascriptLibrary>().createFromParcel(source))
                            }
                        })
            }

            override fun newArray(size: Int): Array<VisualPassTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, ignored: Int) {
        with(dest) {
            writeString(uuid)
            writeString(title)
            writeString(description)
            writeString(htmlSource)
            writeString(version)
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (preactivationRequired) 1 else 0)
            writeInt(jsLibraries.size)
            for (library in jsLibraries) {
                library.writeToParcel(dest, 0)
            }
        }
    }
}
