/*
 * Holds five optional strings, keyed signature, data, signedMessage, version and protocolVersion,
 * that Gson maps to and from JSON and Android can parcel.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Google3DSPaylaod(
        @SerializedName("signature")
        val signature: String?,
        @SerializedName("data")
        var data: String?,
        @SerializedName("signedMessage")
        var signedMessage: String?,
        @SerializedName("version")
        var version: String?,
        @SerializedName("protocolVersion")
        var protocolVersion: String?
) : Parcelable
