/*
 * Defines the remote product store contract, covering order creation, purchases, payments, payment
 * options and promo codes. Each call returns an RxJava Observable, typed to BMResponse for all
 * calls except the PayPal token request, whose Observable is raw.
 */
package co.tallato.data.product.remote;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;

import java.util.Map;

import rx.Observable;

public interface ProductsRemoteEntityStore extends RemoteEntityStore {
    Observable<BMResponse> purchaseProducts(CreateOrder createOrder, Map<String,String> map);
    Observable<BMResponse> purchaseProductsForIdeal(CreateOrder createOrder, Map<String,String> map);
    Observable<BMResponse> getAcceptedPayments();
    Observable<BMResponse> getAcceptedPaymentMethods(String agencyId);
    Observable<BMResponse> applyPromoCode(ApplyPromoCode applyPromoCode);
    /**
     * Order creation and payment take the auth token as an explicit argument, while the two
     * purchase methods take a string map instead.
     */
    Observable<BMResponse> createOrder(CreateOrder createOrder, String authToken);
    Observable<BMResponse> makePayment(String orderId, MakePayment makePayment, String authToken);
    Observable getPayPalToken();
}
