/*
 * Parcelable pair of flags: whether subscribing to a product is allowed, and whether it is already
 * subscribed.
 */
package co.tallato.sdk.model.subscriptions

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductSubscription(
        @SerializedName("subscription_allowed") @Expose var subscription_allowed: Boolean = false,
        @SerializedName("subscribed") @Expose var subscribed: Boolean = false) : Parcelable
