package co.tallato.sdk.network_impl;

import android.content.Context;

import co.tallato.sdk.DeletePaymentMethod;
import co.tallato.sdk.GetActivePasses;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.GetPasses;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.GetPrivateKeys;
import co.tallato.sdk.GetReceipt;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.GetUser;
import co.tallato.sdk.PostCategoryFilter;
import co.tallato.sdk.PostEntityFilter;
import co.tallato.sdk.PostPaymentMethod;
import co.tallato.sdk.PostReOrderRequest;
import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.sdk.post_body.PostSearch;

/**
 * Holds the last request of each stored kind so the cancel methods and unSubscribe can reach it.
 * Starting a new request replaces the stored one without cancelling it, so only the latest stays
 * reachable.
 */
public class BMNetwork {

    private final Context context;

    private final API api;

    private PostEntityFilter postEntityFilter;

    private DeletePaymentMethod deletePaymentMethod;

    private PostPaymentMethod postPaymentMethod;

    private PostReOrderRequest postReOrderRequest;

    private GetReceipt getReceipt;

    private GetUser getUser;

    private GetPasses getPasses;

    private GetPrivateKeys getPrivateKeys;

    private GetActivePasses getActivePasses;

    private GetAvailablePasses getAvailablePasses;


    public BMNetwork(final Context context, final API api) {
        this.context = context;
        this.api = api;
    }

    /**
     * @param postSearch takes a [[co.tallato.sdk.post_body.PostSearch]] object for the body.
     * @param callback   takes a [[BaseNetworkRequestCallback]] to return the response.
     * @return the started [[co.tallato.sdk.PostCategoryFilter]] request
     */
    public PostCategoryFilter postCategoriesFilter(PostSearch postSearch,
                                                   BaseNetworkRequestCallback callback) {
        // This request is not stored in a field, so unSubscribe never touches it. It is returned
        // so the caller can unsubscribe it.
        PostCategoryFilter postCategoryFilter = new PostCategoryFilter(this.context, postSearch,
                null, callback);
        postCategoryFilter.execute(this.api);
        return postCategoryFilter;
    }


    /**
     * This method will fetch list of entity_filters.
     *
     * @param postSearch takes a [[co.tallato.sdk.post_body.PostSearch]] object for the body.
     * @param callback   takes a [[BaseNetworkRequestCallback]] to return the response.
     * @return the started [[co.tallato.sdk.PostEntityFilter]] request
     */
    public PostEntityFilter postEntityFilter(PostSearch postSearch,
                                             BaseNetworkRequestCallback callback) {
        // Returned so the caller can unsubscribe it.
        postEntityFilter = new PostEntityFilter(this.context, postSearch, null, callback);
        postEntityFilter.execute(this.api);
        return postEntityFilter;
    }

    /**
     * This method will fetch User Information
     *
     * @param callback takes a [[BaseNetworkRequestCallback]] to return the response.
     */
    public void getUser(BaseNetworkRequestCallback callback) {
        // Only cancelGetUser stops this request; unSubscribe does not cover it.
        getUser = new GetUser(this.context, null, GetUser.prepareQueryParameters(), callback);
        getUser.execute(this.api);
    }

    /**
     * This method will fetch payment methods
     *
     * @param organizationUUID
     * @param callback         takes a [[BaseNetworkRequestCallback]] to return the response.
     * @return the started [[co.tallato.sdk.GetPaymentMethods]] request
     */
    public GetPaymentMethods getPaymentMethods(String organizationUUID,
                                               BaseNetworkRequestCallback callback) {
        // Not stored in a field; the caller unsubscribes it through the returned object.
        GetPaymentMethods paymentMethods =
                new GetPaymentMethods(this.context, null,
                        GetPaymentMethods.prepareQueryParameters(organizationUUID),
                        callback);
        paymentMethods.execute(this.api);
        return paymentMethods;
    }

    /**
     * This method will delete payment method
     */
    public void deletePaymentMethod(String cardUUID, BaseNetworkRequestCallback callback) {
        deletePaymentMethod = new DeletePaymentMethod(this.context,
                DeletePaymentMethod.preparePathParameters(cardUUID),
                DeletePaymentMethod.prepareQueryParameters(),
                callback);
        deletePaymentMethod.execute(this.api);
    }

    /**
     * This method will add new payment method
     */
    public void postPaymentMethod(PostCard postCard, BaseNetworkRequestCallback callback) {
        postPaymentMethod = new PostPaymentMethod(this.context,
                postCard,
                PostPaymentMethod.prepareQueryParameters(),
                callback);
        postPaymentMethod.execute(this.api);
    }

    /**
     * This method will re order a transaction
     */
    public void postReorder(Order order, BaseNetworkRequestCallback callback) {
        // order must be non-null; its uuid becomes the path segment of the reorder call.
        postReOrderRequest = new PostReOrderRequest(this.context,
                order.getUuid(), PostReOrderRequest.prepareQueryParameters(order), callback);
        postReOrderRequest.execute(this.api);
    }

    /**
     * This method will fetch all transactions
     *
     * @param page         page index
     * @param itemsPerPage number of items per page
     * @param callback
     */
    public void getReceipt(int page, int itemsPerPage, BaseNetworkRequestCallback callback) {
        getReceipt = new GetReceipt(this.context,
                null, GetReceipt.prepareQueryParameters(itemsPerPage, page), callback);
        getReceipt.execute(this.api);
    }

    /**
     * This method will fetch all passes
     *
     * @param context  application context
     * @param callback get passes callback interface
     */
    public void getPasses(Context context, GetPasses.GetPassesCallback callback) {
        // Uses the context passed in, not the one held by this class, and receives the API through
        // its constructor rather than in execute.
        getPasses = new GetPasses(this.api, context, callback);
        getPasses.execute();
    }

    /**
     * This method will fetch available passes
     *
     * @param context  application context
     * @param callback get passes callback interface
     */
    public void getAvailablePasses(Context context, GetAvailablePasses.GetPassesCallback callback,
                                   String status, String per_page, String page) {
        getAvailablePasses = new GetAvailablePasses(this.api, context, callback, status, per_page,
                page);
        getAvailablePasses.execute();
    }

    /**
     * This method will fetch active passes
     *
     * @param context  application context
     * @param callback get passes callback interface
     */
    public void getActivePasses(Context context, GetActivePasses.GetPassesCallback callback,
                                String status,
                                String perPage) {
        getActivePasses = new GetActivePasses(this.api, context, callback, status, perPage);
        getActivePasses.execute();
    }

    /**
     * This method will fetch recently active passes
     *
     * @param context  application context
     * @param callback get recent active passes callback interface
     */
    public void getRecentActivePasses(Context context,
                                      GetRecentActivePasses.GetRecentActivePassesCallback callback) {
        // Not stored in a field, so nothing here can cancel or unsubscribe it.
        GetRecentActivePasses recentActivePasses =
                new GetRecentActivePasses(context, callback);
        recentActivePasses.execute();
    }

    /**
     * This method will fetch private keys
     *
     * @param context  application context
     * @param callback takes a [[BaseNetworkRequestCallback]] to return the response.
     */
    public void getPrivateKeys(Context context, BaseNetworkRequestCallback callback) {
        // Uses the context passed in, not the one held by this class.
        getPrivateKeys = new GetPrivateKeys(context, null,
                GetPrivateKeys.prepareQueryParameters(), callback);
        getPrivateKeys.execute(api);
    }

    /**
     * This method will cancel get passes call
     */
    public void cancelGetPasses() {
        if (getPasses != null) {
            getPasses.cancel();
        }
    }

    /**
     * This method will cancel get available passes call
     */
    public void cancelGetAvailablePasses() {
        if (getAvailablePasses != null) {
            getAvailablePasses.cancel();
        }
    }

    /**
     * This method will cancel get active passes call
     */
    public void cancelGetActivePasses() {
        if (getActivePasses != null) {
            getActivePasses.cancel();
        }
    }

    /**
     * This method will check if get available passes request was started
     *
     * @return false if not started otherwise true
     */
    public boolean isAvailableRequestRunning() {
        // The field is never cleared, so this stays true once a request has started, even after it
        // completes or is cancelled.
        return getAvailablePasses != null;
    }

    /**
     * This method will check if get active passes request was started
     *
     * @return false if not started otherwise true
     */
    public boolean isActiveRequestRunning() {
        // Same rule as isAvailableRequestRunning: true once started, even after completion or
        // cancellation.
        return getActivePasses != null;
    }

    /**
     * This method will unsubscribe all network calls which are running or waiting to be executed
     */
    public void unSubscribe() {
        // Covers only requests stored in fields. getUser and the pass requests have their own
        // cancel methods, and recent active passes can't be stopped here.
        if (postEntityFilter != null && postEntityFilter.hasSubscription()) {
            postEntityFilter.unSubscribe();
        }

        if (deletePaymentMethod != null && deletePaymentMethod.hasSubscription()) {
            deletePaymentMethod.unSubscribe();
        }

        if(postPaymentMethod != null && postPaymentMethod.hasSubscription()) {
            postPaymentMethod.unSubscribe();
        }

        if(postReOrderRequest != null && postReOrderRequest.hasSubscription()) {
            postReOrderRequest.unSubscribe();
        }

        if(getReceipt != null && getReceipt.hasSubscription()) {
            getReceipt.unSubscribe();
        }
        if(getPrivateKeys != null && getPrivateKeys.hasSubscription()) {
            getPrivateKeys.unSubscribe();
        }
    }

    /**
     * This method will cancel get user call
     */
    public void cancelGetUser(){
        if(this.getUser!=null && this.getUser.hasSubscription()){
            this.getUser.unSubscribe();
        }
    }
}
