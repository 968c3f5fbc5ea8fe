/*
 * Runs the product search for the buy-tickets screen and reports the outcome to the attached view.
 * loadProducts first cancels any search still running and shows the loading state. It then posts
 * an ENTITY search with the given filters, sorted by list_priority ascending, and keeps the
 * returned handle so cancelRequests can unsubscribe it. Each callback checks that the view is
 * still attached before touching it, because a response can arrive after the view has gone.
 */
package co.tallato.buy_tickets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sdk.BMError;
import co.tallato.sdk.PostEntityFilter;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.sdk.post_body.PostSearch;
import co.tallato.sdk.post_body.Sort;
import co.tallato.shopping_cart.GooglePayUtil;

/**
 * Searches the products that the store's applied filters select, in list priority order.
 */
public class BuyTicketsPresenter extends MvpBasePresenter<BuyTicketsView> {

    @Inject
    BMNetwork bmNetwork;

    @Inject
    GooglePayUtil googlePayUtil;

    @Inject
    ConfHelper confHelper;

    @Inject
    GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase;

    /**
     * This is the handle of the search in flight, or null when there is none. Only the latest
     * search is kept.
     */
    private PostEntityFilter productSearch;

    public BuyTicketsPresenter() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    void loadProducts(List<AppliedFilter> appliedFilters, String fareMediaId) {
        // Cancelling first stops a slower earlier search from replacing this search's results on
        // the view.
        cancelRequests();
        if (isViewAttached()) {
            getView().showLoadingProducts();
        }
        // The sort is ascending, so products with a lower list_priority come first.
        List<Sort> sorts = new ArrayList<>(Collections.singletonList(new Sort("list_priority", "asc")));
        // The filters are copied into a new list, so later changes to the caller's list do not
        // reach the request.
        PostSearch postSearch = new PostSearch("ENTITY", new ArrayList<>(appliedFilters), sorts, fareMediaId, new ArrayList<>());
        productSearch = bmNetwork.postEntityFilter(postSearch, new BaseNetworkRequestCallback() {
            @Override
            public void onNetworkRequestSuccessWithResponse(Object response) {
                if (!isViewAttached()) {
                    return;
                }
                // Three cases all show the empty state rather than an error: a response that is
                // not Data, a null entityResults, and an empty entityResults.
                List<EntityResult> products = response instanceof Data ? ((Data) response).entityResults : null;
                if (products == null || products.isEmpty()) {
                    getView().showNoProducts();
                } else {
                    getView().showProducts(products);
                }
            }

            @Override
            public void onNetworkRequestSuccessWithError(BMError error) {
                // An error reported by the server and an unexpected failure both lead to the same
                // loading error on the view.
                if (isViewAttached()) {
                    getView().showLoadingProductsError();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached()) {
                    getView().showLoadingProductsError();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                // A device clock problem gets its own view state, apart from the general loading
                // error.
                if (isViewAttached()) {
                    getView().showDeviceTimeError();
                }
            }
        });
    }

    void cancelRequests() {
        if (productSearch != null) {
            productSearch.unSubscribe();
        }
        // The field is cleared even when it was already null, so calling this twice does nothing
        // the second time.
        productSearch = null;
    }
}
