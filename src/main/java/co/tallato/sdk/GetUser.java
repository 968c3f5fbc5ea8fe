/*
 * Fetches the current user, records the app installation id, stores the user in the local database
 * and in the SDK's in-memory user info, and then returns the user to the callback. When offline,
 * the stored user is delivered at construction instead.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetUser extends BaseNetworkRequest {
    public GetUser(Context context, ArrayList<String> pathParameters, Map<String, String> queryParameters, BaseNetworkRequestCallback callback){
        super(context, pathParameters, queryParameters, callback);
        // Unlike the private-key request, this offline path reports the stored user but does not
        // call onNetworkRequestSuccessfullyCompleted.
        if (!ApiUtility.internetIsAvailable(context)) {
            UserInfoDatabaseManager userInfoDatabaseManager = UserInfoDatabaseManager.getInstance(context);
            callback.onNetworkRequestSuccessWithResponse(userInfoDatabaseManager.getUserFromDB());
        }
    }

    @Override
    public Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        return api.getUser();
    }

    @Override
    public void parseResponseData(Data response) {
        TallatoSDK.SDKUtility.saveAppInstallationId(response.deviceAppInstallation.getUuid());
        User user = response.user;
        // Saving here keeps the database copy current for the offline path in the constructor.
        UserInfoDatabaseManager.getInstance(context).saveUser(user);
        TallatoSDK.SDKUtility.setUserInfo(user);
        callback.onNetworkRequestSuccessWithResponse(user);
    }

    public static Map<String, String> prepareQueryParameters() {
        Map<String, String> queryParams = new HashMap<>();
        return queryParams;
    }
}
