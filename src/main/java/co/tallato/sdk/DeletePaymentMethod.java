/*
 * Describes the network request that deletes a stored card identified by a UUID. Callers build the
 * path and query parameters with the static helpers and pass them to the constructor.
 * getObservable maps those parameters onto api.deleteCard, and parseResponseData turns the
 * returned data into a callback outcome.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class DeletePaymentMethod extends BaseNetworkRequest {

    /*
     * Query & Path parameters
     */
    public static ArrayList<String> preparePathParameters(String uuid) {
        ArrayList<String> pathParameters = new ArrayList<>();
        // getObservable reads index 0 of this list, so a non-null uuid is needed for the request
        // to be built.
        if (uuid != null) {
            pathParameters.add(uuid);
        }
        return pathParameters;
    }

    public static Map<String, String> prepareQueryParameters() {
        Map<String, String> queryParameters = new HashMap<>();

        return queryParameters;
    }

    /*
     * Class constructor
     */
    public DeletePaymentMethod(Context context, ArrayList<String> pathParameters, Map<String, String> queryParameters, BaseNetworkRequestCallback callback) {
        super(context, pathParameters, queryParameters, callback);
    }

    @Override
    public Observable<Response> getObservable(API api, ArrayList<String> pathParameters, Map<String, String> queryParameters) {
        return api.deleteCard(pathParameters.get(0), queryParameters);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // Only the success flag is read: true reports success with a null payload, and false
        // reports an unexpected error, so no other field of data reaches the callback.
        if (data.success) {
            callback.onNetworkRequestSuccessWithResponse(null);
        } else {
            callback.onNetworkRequestSuccessWithUnexpectedError();
        }
    }
}
