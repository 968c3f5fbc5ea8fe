/*
 * Declares payment and order calls that each return an Observable of BMResponse, so callers must
 * read the response themselves. Several calls take a JWT token string, while the two purchase
 * calls take a header map instead.
 */
package co.tallato.domain.repository;

import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;

import java.util.Map;

import rx.Observable;

public interface ProductRepository extends Repository{

    Observable<BMResponse> getAcceptedPayments();

    Observable<BMResponse> getAcceptedPaymentMethods(String jwtToken);

    Observable<BMResponse> getPayPalToken();


    Observable<BMResponse> makePayment(String id, MakePayment makePayment, String jwtToken);

    Observable<BMResponse> applyPromoCode(ApplyPromoCode applyPromoCode);

    Observable<BMResponse> createOrder(CreateOrder createOrder, String jwtToken);


    /**
     * Takes a header map rather than one token, so the caller decides every header sent.
     */
    Observable<BMResponse> purchaseProducts(CreateOrder createOrder, Map<String, String> headers);

    Observable<BMResponse> purchaseProductsForIdeal(CreateOrder createOrder, Map<String, String> headers);
}
