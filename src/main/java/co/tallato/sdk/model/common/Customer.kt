/*
 * Holds a customer's uuid, full name, email and phone, built either by Gson through the annotated
 * keys or by hand from a raw org.json object.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import org.json.JSONObject

@Parcelize
data class Customer(
    @SerializedName("user_uuid")
    var userUuid: String?,
    @SerializedName("full_name")
    var fullName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("phone")
    var phone: String?
) : Parcelable {

    /**
     * Starts every field as an empty string, then overwrites each from the JSON object; optString
     * gives an empty string for a missing key.
     */
    constructor(jsonCustomerObj: JSONObject) : this("", "", "", "") {
        userUuid = jsonCustomerObj.optString("user_uuid")
        fullName = jsonCustomerObj.optString("full_name")
        email = jsonCustomerObj.optString("email")
        phone = jsonCustomerObj.optString("phone")
    }
}
