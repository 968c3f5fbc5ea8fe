/*
 * Declares the local store contract for products, which adds a single purchase operation that
 * returns an Observable of BMResponse.
 */
package co.tallato.data.product.local;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.domain.model.common.BMResponse;

import rx.Observable;

public interface ProductsLocalEntityStore extends LocalEntityStore {
    Observable<BMResponse> purchaseProducts();
}
