/*
 * Describes a numbered row read from JSON through Gson, with an optional item, left and right item
 * strings, and a companion of string constants used as identifiers.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default (item null, rowNumber 0, side items empty), so Kotlin also emits a
 * no-argument constructor.
 */
data class RowType(
    @SerializedName("item")
    var item: String? = null,
    @SerializedName("row_number")
    var rowNumber: Int = 0,
    @SerializedName("left_item")
    val leftItem: String = "",
    @SerializedName("right_item")
    val rightItem: String = ""
) {

    /**
     * These are compile-time constants on the companion, not row properties, so they add nothing
     * to a row's fields, equals or serialized form; String comparison is case-sensitive, and IMAGE
     * and FARE_PRODUCTS are upper case unlike the rest.
     */
    companion object {
        @Transient const val IMAGE = "IMAGE"
        @Transient const val ORIGIN_NAME = "origin_name"
        @Transient const val ORIGIN_CODE = "origin_code"
        @Transient const val DESTINATION_CODE = "destination_code"
        @Transient const val DESTINATION_NAME = "destination_name"
        @Transient const val ORIGIN_ZONE = "origin_zone"
        @Transient const val DESTINATION_ZONE = "destination_zone"
        @Transient const val AGENCY_IMAGE = "agency_image"
        @Transient const val EXPIRATION = "expiration"
        @Transient const val ZONES = "zones"
        @Transient const val RELATIVE_PASS_DELETION_DATE_TIME = "relative_pass_deletion_date_time"
        @Transient const val ABSOLUTE_PASS_DELETION_DATE_TIME = "absolute_pass_deletion_date_time"
        @Transient const val PRODUCTS_AVAILABLE = "products_available"
        @Transient const val STORED_VALUE = "stored_value"
        @Transient const val UNATTACHED = "unattached"
        @Transient const val SERIAL_NUMBER = "serial_number"
        @Transient const val PASS_STATUS = "pass_status"
        @Transient const val PASS_DISPLAY_NAME = "pass_display_name"
        @Transient const val TRANSFER_TIME = "transfer_time"
        @Transient const val DISPLAY_NAME = "display_name"
        @Transient const val REMAINING_USES = "remaining_uses"
        @Transient const val LAST_UPDATED = "last_updated"
        @Transient const val DUMMY = "dummy"
        /**
         * The value is "destination", not the constant's name in lower case; ORIGIN_ATTRIBUTE_NAME
         * likewise holds "origin".
         */
        @Transient const val DESTINATION_ATTRIBUTE_NAME = "destination"
        @Transient const val ORIGIN_ATTRIBUTE_NAME = "origin"
        @Transient const val ITINERARY_SHORT = "itinerary_short"
        @Transient const val RIDER_TYPE = "rider_type"
        @Transient const val FARE_PRODUCTS = "FARE_PRODUCTS"
    }
}
