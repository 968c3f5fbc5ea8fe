/*
 * Exposes ordering and payment operations to the domain layer by forwarding each call to the
 * remote products store with its arguments unchanged. None of these methods checks network state
 * or touches the local store, so every result, including errors, comes straight from the remote
 * Observable.
 */
package co.tallato.data.product;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProductRepositoryImpl
        extends RepositoryImpl<ProductsRemoteEntityStore, ProductsLocalEntityStore>
        implements ProductRepository {

    @Inject
    public ProductRepositoryImpl(NetworkManager networkManager,
                                 @Remote ProductsRemoteEntityStore remoteStore,
                                 @Local ProductsLocalEntityStore localStore) {

        super(networkManager, remoteStore, localStore);
    }

    /**
     * Query parameters are handed to the remote store as given; building or validating them is
     * left to the caller.
     */
    @Override
    public Observable<BMResponse> purchaseProducts(CreateOrder createOrder,
                                                   Map<String, String> queryParameters) {

        return remoteStore.purchaseProducts(createOrder, queryParameters);
    }

    @Override
    public Observable<BMResponse> getPayPalToken() {

        return remoteStore.getPayPalToken();
    }

    @Override
    public Observable<BMResponse> getAcceptedPayments() {

        return remoteStore.getAcceptedPayments();
    }

    /**
     * The organization identifier is forwarded as given, so a null or empty value reaches the
     * remote store unchecked.
     */
    @Override
    public Observable<BMResponse> getAcceptedPaymentMethods(String organizationUuid) {

        return remoteStore.getAcceptedPaymentMethods(organizationUuid);
    }

    @Override
    public Observable<BMResponse> purchaseProductsForIdeal(CreateOrder createOrder, Map<String, String> queryParameters) {

        return remoteStore.purchaseProductsForIdeal(createOrder, queryParameters);
    }

    /**
     * The order UUID, payment body and deep-link token go to the remote store unchanged, and
     * nothing is stored locally between createOrder and this call.
     */
    @Override
    public Observable<BMResponse> makePayment(String orderUUID, MakePayment makePayment, String deepLinkJwtToken) {

        return remoteStore.makePayment(orderUUID, makePayment, deepLinkJwtToken);
    }

    @Override
    public Observable<BMResponse> createOrder(CreateOrder createOrder, String deepLinkJwtToken) {
        return remoteStore.createOrder(createOrder, deepLinkJwtToken);
    }

    /**
     * The promo-code result is not cached, so each call reaches the remote store again.
     */
    @Override
    public Observable<BMResponse> applyPromoCode(ApplyPromoCode applyPromoCode) {
        return remoteStore.applyPromoCode(applyPromoCode);
    }
}
