/*
 * Wraps the list of fare-capping pots that Gson reads from the JSON "result" key.
 */
package co.tallato.domain.model.init_fare_capping

import com.google.gson.annotations.SerializedName

data class InitFareCappingData(
    @SerializedName("result")
    val fareCappingList: List<InitFareCapping>
)
