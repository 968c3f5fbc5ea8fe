/*
 * Requests purchase receipts through the network-request base class, using a helper that builds
 * paging query parameters, and passes the response data unchanged to the callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetReceipt extends BaseNetworkRequest {

    public GetReceipt(Context context, ArrayList<String> pathParameters, Map<String, String> queryParameters, BaseNetworkRequestCallback callback) {
        super(context, pathParameters, queryParameters, callback);
    }

    @Override
    protected Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        return api.getReceipt(queryParameters);
    }

    @Override
    protected void parseResponseData(Data response) {
        callback.onNetworkRequestSuccessWithResponse(response);
    }

    public static Map<String, String> prepareQueryParameters(int per_page, int page) {
        Map<String, String> queryParams = new HashMap<>();
        // Paging applies only when both values are positive: per_page 20 and page 2 give
        // per_page=20, page=2, order=DESC, sort_by=time_purchased, so the newest purchases come
        // first. A zero or negative value in either yields an empty map.
        if (per_page > 0 && page > 0) {
            queryParams.put("per_page", String.valueOf(per_page));
            queryParams.put("page", String.valueOf(page));
            queryParams.put("order", "DESC");
            queryParams.put("sort_by", "time_purchased");
        }
        return queryParams;
    }
}
