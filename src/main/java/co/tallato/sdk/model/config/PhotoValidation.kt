/*
 * Carries one JSON flag saying whether photo validation is enabled.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class PhotoValidation (
    @SerializedName("photo_validation_enabled")
    var photoValidationEnabled: Boolean
)
