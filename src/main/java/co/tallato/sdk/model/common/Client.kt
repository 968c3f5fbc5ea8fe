/*
 * Holds a client id and display name, mapped from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Client(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("name")
    val name: String
) : Parcelable
