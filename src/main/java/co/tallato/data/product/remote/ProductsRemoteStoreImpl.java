/*
 * Each method passes its arguments unchanged to one call on the base class's overtureRestApi. It
 * then composes the base class's errorHandlingTransformer onto the returned Observable, so callers
 * subscribe to the transformed stream rather than the raw one.
 */
package co.tallato.data.product.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Orders, payments and what may be paid with, from the ticketing backend; every answer passes the
 * shared error checks.
 */
@Singleton
public class ProductsRemoteStoreImpl extends OvertureRestApiStore implements ProductsRemoteEntityStore {

    /**
     * Passes both to the base class, which supplies the overtureRestApi and
     * errorHandlingTransformer fields used below.
     */
    @Inject
    public ProductsRemoteStoreImpl(Application application, OvertureRestApi overtureRestApi) {
        super(application, overtureRestApi);
    }

    @Override
    public Observable<BMResponse> purchaseProducts(CreateOrder createOrder, Map<String, String> map) {
        // The map is forwarded as is; this store neither reads nor changes it.
        return overtureRestApi.postPurchaseOrder(createOrder, map).compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> purchaseProductsForIdeal(CreateOrder createOrder, Map<String, String> map) {
        // Same arguments as purchaseProducts, but sent through postPurchaseOrderForIdeal instead
        // of postPurchaseOrder.
        return overtureRestApi.postPurchaseOrderForIdeal(createOrder, map).compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> getAcceptedPayments() {
        return overtureRestApi.getAcceptedPayments().compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> getAcceptedPaymentMethods(String agencyId) {
        return overtureRestApi.getAcceptedPaymentMethods(agencyId).compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> applyPromoCode(ApplyPromoCode applyPromoCode) {
        return overtureRestApi.applyPromoCode(applyPromoCode).compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> createOrder(CreateOrder createOrder, String authToken) {
        // The auth token comes from the caller rather than being read from SDK here.
        return overtureRestApi.createOrder(createOrder, authToken).compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> makePayment(String orderId, MakePayment makePayment, String authToken) {
        // Targets an existing order by orderId, with the caller's auth token.
        return overtureRestApi.makePayment(orderId, makePayment, authToken).compose(errorHandlingTransformer);
    }

    @Override
    public Observable getPayPalToken() {
        // Returns a raw Observable, so callers get no element type and must cast.
        return overtureRestApi.getPayPalClientToken().compose(errorHandlingTransformer);
    }
}
