/*
 * Sets up a Google Pay payments client and builds the Google Pay requests for card payments.
 * makePaymentClient stores the client in paymentClient, and getGooglePayReadyTask uses that stored
 * client, so makePaymentClient must be called first with a non-null context. getPaymentDataRequest
 * does not use the client; it turns a price, currency, card-type names and gateway settings into a
 * request. Both requests allow the plain card and tokenized card payment methods.
 */
package co.tallato.shopping_cart

import android.content.Context
import co.tallato.BuildConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import java.util.Locale

class GooglePayUtil {

    var paymentClient: PaymentsClient? = null
        private set

    fun makePaymentClient(context: Context?) {
        // Only the "release" build type uses the production environment; every other build type
        // uses the test environment.
        val env = if (BuildConfig.BUILD_TYPE == "release") WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
        // A null context sets paymentClient to null, replacing any client stored earlier.
        paymentClient = context?.let {
            Wallet.getPaymentsClient(
                it,
                Wallet.WalletOptions.Builder().setEnvironment(env).build()
            )
        }
    }

    /**
     * The totalPrice, currencyCode, gateway and gatewayMerchantId arguments are asserted non-null
     * with !!, so a null in any of them throws NullPointerException; only supportedCardTypes may
     * be null.
     */
    fun getPaymentDataRequest(
        totalPrice: String?,
        currencyCode: String?,
        supportedCardTypes: List<String>?,
        gatewayMerchantId: String?,
        gateway: String?
    ): PaymentDataRequest {
        // The price is marked final, and tokenization goes through a payment gateway whose name
        // and merchant id are passed as the "gateway" and "gatewayMerchantId" parameters.
        return PaymentDataRequest.newBuilder()
            .setTransactionInfo(
                TransactionInfo.newBuilder()
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                    .setTotalPrice(totalPrice!!)
                    .setCurrencyCode(currencyCode!!)
                    .build()
            )
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
            .setCardRequirements(
                CardRequirements
                    .newBuilder()
                    .addAllowedCardNetworks(this.getAllowedCardNetworks(supportedCardTypes))
                    .build()
            )
            .setPaymentMethodTokenizationParameters(
                PaymentMethodTokenizationParameters.newBuilder()
                    .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                    .addParameter("gateway", gateway!!)
                    .addParameter("gatewayMerchantId", gatewayMerchantId!!)
                    .build()
            )
            .build()
    }

    /**
     * Maps card-type names to Wallet card-network constants, falling back to all five networks
     * when the list is null, empty or matches nothing.
     */
    private fun getAllowedCardNetworks(supportedCardTypes: List<String>?): List<Int> {
        // A set, so repeated names such as "Visa" and "VISA" add the network only once.
        val allowedCardNetworks = HashSet<Int>()
        if (supportedCardTypes.isNullOrEmpty())
            return getAllCardNetworks()
        for (cardType in supportedCardTypes) {
            // The name is lowercased and stripped of whitespace, so "American Express" becomes
            // "americanexpress" and maps to AMEX; names that match no case are skipped.
            val cardNetwork = cardType.lowercase(Locale.getDefault()).replace("\\s+".toRegex(), "")
            when (cardNetwork) {
                "visa" -> allowedCardNetworks.add(WalletConstants.CARD_NETWORK_VISA)
                "mastercard" -> allowedCardNetworks.add(WalletConstants.CARD_NETWORK_MASTERCARD)
                "americanexpress" -> allowedCardNetworks.add(WalletConstants.CARD_NETWORK_AMEX)
                "discover" -> allowedCardNetworks.add(WalletConstants.CARD_NETWORK_DISCOVER)
                "jcb" -> allowedCardNetworks.add(WalletConstants.CARD_NETWORK_JCB)
            }
        }
        return if (allowedCardNetworks.isEmpty())
            getAllCardNetworks()
        else
            ArrayList(allowedCardNetworks)
    }

    private fun getAllCardNetworks(): List<Int> {
        return listOf(
            WalletConstants.CARD_NETWORK_VISA,
            WalletConstants.CARD_NETWORK_AMEX,
            WalletConstants.CARD_NETWORK_MASTERCARD,
            WalletConstants.CARD_NETWORK_JCB,
            WalletConstants.CARD_NETWORK_DISCOVER
        )
    }

    /**
     * The result comes from the client stored by makePaymentClient.
     */
    fun getGooglePayReadyTask(): Task<Boolean> {
        return paymentClient?.isReadyToPay(
            IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build()
        ) as Task<Boolean>
    }
}
