/*
 * Pairs an origin and a destination, each a Names value; only destination can be reassigned later.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Itinerary(
    @SerializedName("origin")
    val origin: Names,
    @SerializedName("destination")
    var destination: Names
):Parcelable
