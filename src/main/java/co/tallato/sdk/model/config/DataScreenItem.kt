package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class DataScreenItem(
        @SerializedName("label")
        val label: String,
        @SerializedName("order_number")
        val orderNumber: Int,
        @SerializedName("key")
        val key: String
        ) : Comparable<DataScreenItem>{

    /**
     * Sorts ascending by orderNumber, so 2 comes before 5. It returns 0 for equal
     * order numbers.
     */
    override fun compareTo(other: DataScreenItem): Int {
        return orderNumber.compareTo(other.orderNumber)
    }
}
