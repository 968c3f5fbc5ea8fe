/*
 * Fetches private keys from the server and mirrors them into the local key database. When no
 * connection is available at construction time, the stored keys are delivered instead.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetPrivateKeys extends BaseNetworkRequest {

    public GetPrivateKeys(Context context, ArrayList<String> pathParameters, Map<String, String> queryParameters, BaseNetworkRequestCallback callback) {
        super(context, pathParameters, queryParameters, callback);
        // This offline path runs inside the constructor, so the callback can receive the stored
        // keys and a completion signal before the caller even holds the object.
        if (!ApiUtility.internetIsAvailable(context)) {
            PrivateKeyDatabaseManager privateKeyDatabaseManager = PrivateKeyDatabaseManager.getInstance(context);
            callback.onNetworkRequestSuccessWithResponse(privateKeyDatabaseManager.getPrivateKeys());
            callback.onNetworkRequestSuccessfullyCompleted();
        }
    }

    @Override
    protected Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        return api.getPrivateKey(queryParameters);
    }

    @Override
    protected void parseResponseData(Data response) {
        PrivateKeyDatabaseManager privateKeyDatabaseManager = PrivateKeyDatabaseManager.getInstance(context);
        // Stored keys are deleted before the response's keys are saved, so keys the server no
        // longer returns do not linger for the offline path.
        privateKeyDatabaseManager.delete();
        privateKeyDatabaseManager.savePrivateKeys(response.privateKeys);

        callback.onNetworkRequestSuccessWithResponse(response);
    }

    public static Map<String, String> prepareQueryParameters() {
        Map<String, String> queryParams = new HashMap<>();
        return queryParams;
    }
}
