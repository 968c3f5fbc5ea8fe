/*
 * Gson model for a fare-capping reply; the JSON key farecappings fills fareCappingList.
 */
package co.tallato.domain.interactor.fare_capping

import co.tallato.domain.model.fare_capping.FareCapping

import com.google.gson.annotations.SerializedName

class FareCappingResponse(@SerializedName("farecappings") val fareCappingList: List<FareCapping>) {
}
