/*
 * Collects BMError entries from an API error array, or builds them one at a time, and moves the
 * whole list through a Parcel. Each error's own writeToParcel and BMError.createFromParcel handle
 * the fields, while this class writes and reads the count that comes before them.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.JsonResponse
import org.json.JSONException

data class BMErrors(
    var errors: ArrayList<BMError> = ArrayList()
) : Parcelable {

    /**
     * Entries that are not objects, or that lack an int "code" or a "message", are logged and
     * skipped, so a three-entry array with one bad entry yields two errors.
     */
    constructor(jsonResponse: JsonResponse) : this() {
        var jsonArray = jsonResponse.errors
        errors = ArrayList()
        val length = jsonArray.length()
        var i = 0
        while (i < length) {
            try {
                val jsonObject = jsonArray.getJSONObject(i)
                val code = jsonObject.getInt("code")
                val message = jsonObject.getString("message")
                val error = BMError(code, message)
                errors.add(error)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            i++
        }
    }

    fun add(error: BMError?) {
        // A null argument throws NullPointerException here instead of putting null in the list.
        this.errors.add(error!!)
    }

    /**
     * Joins the messages with a trailing space after each one, so messages "a" and "b" give "a b
     * ", a null message gives "null ", and an empty list gives "".
     */
    override fun toString(): String {
        var error = ""
        for (err in this.errors) {
            error += err.message + " "
        }
        return error
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many BMError records to read back.
        parcel.writeInt(errors.size)
        errors.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BMErrors> {
        override fun createFromParcel(parcel: Parcel): BMErrors {
            val listSize = parcel.readInt()
            val resultList = ArrayList<BMError>(listSize)
            for (x in 0 until listSize) {
                resultList.add(BMError.createFromParcel(parcel))
            }
            return BMErrors(resultList)
        }

        override fun newArray(size: Int): Array<BMErrors?> {
            return arrayOfNulls(size)
        }
    }

}
