/*
 * Wraps one Itinerary under the JSON key itinerary so it can be parcelled.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterAttributes(
        @SerializedName("itinerary")
        val itinerary: Itinerary
):Parcelable
