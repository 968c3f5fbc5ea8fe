/*
 * Runs the same search request as the category filter, but forwards the whole parsed Data object
 * to the callback instead of only its entity results.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostSearch;

import java.util.Map;

import rx.Observable;

@SuppressWarnings("WeakerAccess")
public class PostEntityFilter extends BaseNetworkRequest {
    public PostEntityFilter(Context context, Object requestObject, Map<String, String> params, BaseNetworkRequestCallback callback) {
        super(context, requestObject, params, callback);
    }

    /**
     * requestObject must be a PostSearch, or the cast fails with a ClassCastException.
     */
    @Override
    public Observable<Response> getObservable(API api, Object requestObject, Map<String, String> params) {
        return api.postSearch((PostSearch) requestObject);
    }

    /**
     * The callback receives the full Data and picks out the fields it needs.
     */
    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data response) {
        callback.onNetworkRequestSuccessWithResponse(response);
    }
}
