/*
 * Checks how GooglePayUtil.getPaymentDataRequest turns accepted card type names into the allowed
 * Google Pay card networks. Names with no matching network, such as PayPal, are dropped. When no
 * name matches, the request allows a fixed, wider set of networks instead of none.
 */
package co.tallato.shopping_cart;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.WalletConstants;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/**
 * The Google Pay request that checkout builds from the organisation's accepted card types.
 */
public class GooglePayRequestTest {

    @Test
    public void acceptedCardTypesBecomeTheAllowedNetworks() {
        PaymentDataRequest request = new GooglePayUtil().getPaymentDataRequest("12.50", "USD",
                Arrays.asList("Visa", "American Express", "PayPal"), "merchant", "gateway");
        // Visa and American Express map to their network constants and PayPal adds nothing;
        // comparing as sets ignores order.
        assertEquals(new HashSet<>(Arrays.asList(WalletConstants.CARD_NETWORK_VISA, WalletConstants.CARD_NETWORK_AMEX)),
                new HashSet<>(request.getCardRequirements().getAllowedCardNetworks()));
        // The total price string is passed into the request unchanged.
        assertEquals("12.50", request.getTransactionInfo().getTotalPrice());
    }

    @Test
    public void noMatchingCardTypeAllowsEveryNetwork() {
        PaymentDataRequest request = new GooglePayUtil().getPaymentDataRequest("1.00", "USD",
                Collections.singletonList("PayPal"), "merchant", "gateway");
        // With no matching name, five networks are allowed, not an empty list.
        assertEquals(5, request.getCardRequirements().getAllowedCardNetworks().size());
    }
}
