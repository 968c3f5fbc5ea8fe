package co.tallato.domain.interactor.authentication

import com.google.gson.annotations.SerializedName

/**
 * Where the rider is when signing in to the rewards programme.
 */
data class Location(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
