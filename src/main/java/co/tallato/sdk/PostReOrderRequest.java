/*
 * Sends a re-order POST for a pass and, on success, empties the pass cache and reports success
 * with no payload. The static helper builds the query map with the order's reference number under
 * trace_number. getObservable sends the postObject, cast to String, with those parameters through
 * the API. parseResponseData ignores the parsed data.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.passcache.PassCacheManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PostReOrderRequest extends BaseNetworkRequest{


    public PostReOrderRequest(Context context, Object passUuid, Map<String, String> queryParameters, BaseNetworkRequestCallback callback) {
        super(context, passUuid, queryParameters, callback);
    }

    /**
     *
     * @param order contains data of the original order
     * @return query parameters carrying the order's reference number as trace number
     */
    public static Map<String, String> prepareQueryParameters( Order order){



        Map<String, String> queryParameters = new HashMap<>();
        // A null reference number is stored as a null value, which HashMap accepts.
        queryParameters.put("trace_number",order.getReferenceNumber());
        return queryParameters;
    }

    @Override
    public Observable<Response> getObservable(API api, Object postObject, Map<String, String> parameters) {
        // postObject must be a String, or the cast throws ClassCastException.
        return api.postReOrder((String) postObject, parameters);
    }

    @Override
    public void parseResponseData(Data parsedResponse) {
        // a new order was placed, so clear the pass cache
        PassCacheManager.get().evictAll();
        this.callback.onNetworkRequestSuccessWithResponse(null);
        return;

    }


}
