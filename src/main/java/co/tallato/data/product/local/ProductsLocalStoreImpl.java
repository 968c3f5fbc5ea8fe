/*
 * Supplies the local product store as one injected singleton with no dependencies, implementing
 * the contract's only purchase method.
 */
package co.tallato.data.product.local;

import co.tallato.domain.model.common.BMResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProductsLocalStoreImpl implements ProductsLocalEntityStore {

    @Inject
    public ProductsLocalStoreImpl(){}

    @Override
    public Observable<BMResponse> purchaseProducts() {
        return null;
    }


}
