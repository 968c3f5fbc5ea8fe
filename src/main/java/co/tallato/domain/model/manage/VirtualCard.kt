/*
 * Holds an OAuth token with a fare media id and nickname. Each is nullable and mutable, and
 * @Expose keeps all three when Gson filters fields by that annotation.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCard(
    @Expose
    @SerializedName("oauth_token")
    var oauthToken: String? = null,
    @Expose
    @SerializedName("faremedia_id")
    var faremediaId: String? = null,
    @Expose
    @SerializedName("faremedia_nickname")
    var faremediaNickname: String? = null
)
