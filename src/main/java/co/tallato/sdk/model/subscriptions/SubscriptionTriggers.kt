/*
 * Parcelable record of what is left on a subscription: a count of uses and an amount of time,
 * split into unit and value.
 */
package co.tallato.sdk.model.subscriptions

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * No parameter has a default, so Kotlin callers must pass all three; null marks a value that is
 * not given.
 */
@Parcelize
data class SubscriptionTriggers(
        @SerializedName("uses_remaining") @Expose var usesRemaining : Int?,
        @SerializedName("time_remaining_unit") @Expose var timeRemainingUnit : String?,
        @SerializedName("time_remaining_value") @Expose var timeRemainingValue : Int?) : Parcelable
