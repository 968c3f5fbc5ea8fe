package co.tallato.add_payment_card

import androidx.annotation.DrawableRes
import co.tallato.R
import io.card.payment.CardType
import java.util.Locale

/**
 * The card types that the app shows, each by the lowercase name that the payment methods use and
 * its image. DEFAULT stands for a number or type name that matches none.
 */
enum class PaymentCard(val cardName: String, @DrawableRes val typeImage: Int) {
    VISA("visa", R.drawable.visa_small),
    MASTERCARD("mastercard", R.drawable.mastercard_small),
    AMERICAN_EXPRESS("americanexpress", R.drawable.american_express_small),
    DISCOVER("discover", R.drawable.discover_small),
    JCB("jcb", R.drawable.bt_ic_vaulted_jcb),
    DINERS_CLUB("dinersclub", R.drawable.dinersclub_light),
    MAESTRO("maestro", R.drawable.ic_maestro),
    UNION_PAY("unionpay", R.drawable.unionpay_light),
    CIRRUS_DEBIT("cirrusdebit", R.drawable.cirrus_light),
    SOLO_DEBIT("solodebit", R.drawable.solo_dark),
    DEFAULT("default", R.drawable.cards);

    companion object {
        /** The type that the number's leading digits name; an empty or unknown number is DEFAULT. */
        @JvmStatic
        fun fromPaymentCardNumber(number: String): PaymentCard =
                when (CardType.fromCardNumber(number)) {
                    CardType.VISA -> VISA
                    CardType.MASTERCARD -> MASTERCARD
                    CardType.AMEX -> AMERICAN_EXPRESS
                    CardType.DISCOVER -> DISCOVER
                    CardType.JCB -> JCB
                    CardType.DINERSCLUB -> DINERS_CLUB
                    CardType.MAESTRO -> MAESTRO
                    else -> DEFAULT
                }

        /** A type name such as "VISA", "Master Card" or "AMERICAN_EXPRESS"; case, spaces and underscores aside. */
        @JvmStatic
        fun fromPaymentCardType(typeName: String): PaymentCard {
            val name = typeName.toLowerCase(Locale.US).replace("[\\s_]".toRegex(), "")
            return values().firstOrNull { it.cardName == name } ?: DEFAULT
        }
    }
}
