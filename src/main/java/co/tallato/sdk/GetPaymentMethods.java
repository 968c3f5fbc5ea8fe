/*
 * Requests the user's saved cards through the shared network-request base class and passes the raw
 * response data straight to the callback, optionally limited to one organization.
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

public class GetPaymentMethods extends BaseNetworkRequest {

    public GetPaymentMethods(Context context, ArrayList<String> pathParameters, Map<String, String> queryParameters, BaseNetworkRequestCallback callback) {
        super(context, pathParameters, queryParameters, callback);
    }

    @Override
    public Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        // Any throwable raised while building the call is caught, and null is returned in place of
        // an Observable.
        try {
            return api.getCards(queryParameters);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void parseResponseData(Data response) {
        callback.onNetworkRequestSuccessWithResponse(response);
    }

    public static Map<String, String> prepareQueryParameters(String organizationUuid) {
        Map<String, String> queryParams = new HashMap<>();
        // A null organization leaves the map empty, so the request carries no organization filter.
        if (organizationUuid != null) {
            queryParams.put("organization_uuid", organizationUuid);
        }

        return queryParams;
    }
}
