package co.tallato.domain.model.order

import co.tallato.sdk.post_body.Item
import com.google.gson.annotations.SerializedName

/**
 * A promo code applied to the cart's items and total.
 */
data class ApplyPromoCode(
    @SerializedName("items") var items: List<Item>? = null,
    @SerializedName("offer_code_text") var offerCodeText: String? = null,
    @SerializedName("total") var total: String? = null
)
