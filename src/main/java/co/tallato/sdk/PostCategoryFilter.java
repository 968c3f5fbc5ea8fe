/*
 * Sends a search body to the search endpoint and hands the entity results of the reply to the
 * callback as a list.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostSearch;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

@SuppressWarnings({"WeakerAccess"})
public class PostCategoryFilter extends BaseNetworkRequest {
    public PostCategoryFilter(Context context, Object requestObject, Map<String, String> params, BaseNetworkRequestCallback callback) {
        super(context, requestObject, params, callback);
    }

    // requestObject must be a PostSearch; anything else fails the cast with a ClassCastException
    // before any request is built.
    @Override
    public Observable<Response> getObservable(API api, Object requestObject, Map<String, String> params) {
        return api.postSearch((PostSearch) requestObject);
    }

    // Only the entityResults list is forwarded, through a raw cast with no element checks, so the
    // callback gets the list rather than the whole Data object.
    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data response) {
        ArrayList<EntityResult> entityResults = (ArrayList) response.entityResults;
        callback.onNetworkRequestSuccessWithResponse(entityResults);
    }
}
