package co.tallato.buy_tickets;

import java.util.List;

import co.tallato.mvp.MvpView;
import co.tallato.sdk.model.product_search.entity.EntityResult;

/**
 * The product list of the store, as BuyTicketsPresenter drives it.
 */
interface BuyTicketsView extends MvpView {

    void showLoadingProducts();

    void showProducts(List<EntityResult> products);

    void showNoProducts();

    void showLoadingProductsError();

    void showDeviceTimeError();
}
