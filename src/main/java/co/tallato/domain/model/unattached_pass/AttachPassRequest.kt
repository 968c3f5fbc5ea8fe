/*
 * Gson request body with pass id strings under "passes" and one "faremedium_id".
 */
package co.tallato.domain.model.unattached_pass

import com.google.gson.annotations.SerializedName

data class AttachPassRequest(

    @SerializedName("passes")
    var passUIdList: List<String>,

    @SerializedName("faremedium_id")
    var fareMediumId: String
)
