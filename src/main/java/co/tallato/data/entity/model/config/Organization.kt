/*
 * Organization model whose display name is read-only outside the class, while Gson sets it through
 * reflection.
 */
package co.tallato.data.entity.model.config

import com.google.gson.annotations.SerializedName

class Organization{
    @SerializedName("display_name")
    var displayName: String? =null
        private set
}
