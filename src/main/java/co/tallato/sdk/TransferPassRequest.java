/*
 * Sends a PUT request that moves one pass to either the device or the cloud location and reports
 * the outcome through a TransferPassRequestListener. The constructor fixes the destination to one
 * of the two constants. execute checks SDK initialization, registers this object with TallatoSDK
 * and starts the request. The result then arrives in onSuccessfulResponse or onErroneousResponse,
 * and both evict the in-memory pass cache and unregister the request before calling back. A
 * successful transfer to the cloud also deletes the pass from the local database, and the response
 * body is parsed into Passes that are saved and handed to the callback.
 */
package co.tallato.sdk;

import android.app.Activity;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.passcache.PassCacheManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;

import timber.log.Timber;

public final class TransferPassRequest extends ApiRequest implements
        JsonRestRequestListener {
    private static final String TAG = TransferPassRequest.class.getSimpleName();
    private Activity activity;
    private String loadingMessage;
    private TransferPassRequestListener callback;
    /**
     * Holds the uuids given to deleteDevicePass; it is filled only in onSuccessfulResponse.
     */
    private List<String> passUUIDList = new ArrayList<>();
    private String pass_uuid;
    private String destination;
    /**
     * These two values are the only ones the destination field can hold, and the chosen one
     * becomes the last segment of the request URL.
     */
    public static final String DEVICE = "device";
    public static final String CLOUD = "cloud";


    @Deprecated
    public TransferPassRequest(Activity activity,
                               TransferPassRequestListener callback, String loadingMessage, String pass_uuid,
                               String destination) {
        super();

        this.activity = activity;
        this.callback = callback;
        this.loadingMessage = loadingMessage;
        this.pass_uuid = pass_uuid;
        // The comparison is exact and case-sensitive, so any other text, such as "Device", selects
        // CLOUD. A null destination throws NullPointerException here.
        if(destination.equals(DEVICE)) {
            this.destination = DEVICE;
        }else{
            this.destination = CLOUD;
        }
    }

    @Deprecated
    public void execute() {
        // Check if the SDK was properly initialized
        if (!TallatoSDK.isInitialized()) {
            // With an uninitialized SDK the error is reported synchronously, before any request is
            // registered or sent.
            BMErrors errors = new BMErrors();
            errors.add(new BMError(TallatoSDK.ResponseCode.SDK_NOT_INITIALIZED, TallatoSDK.ResponseCode.getResultMessage(TallatoSDK.ResponseCode.SDK_NOT_INITIALIZED)));
            callback.onTransferPassRequestError(errors);
            return;
        }

        // Build the API Url and Request Body
        try {
            // For example, pass_uuid "abc" with destination CLOUD gives the base URL followed by
            // "passes/abc/locations/cloud".
            String url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + pass_uuid + "/locations/" + destination;

            // The body stays empty because the pass and the target are both carried in the URL.
            JSONObject body = new JSONObject();

            // The request is registered before it is sent, and both response handlers remove it
            // again.
            TallatoSDK.addApiRequest(this);
            mRequest = new JsonRestRequest(activity, loadingMessage, this,
                    TallatoSDK.SDKUtility.getAlertOnErrors()).put(url, body);

        } catch (Exception e) {
            // Default error handling
            e.printStackTrace();
            BMErrors errors = new BMErrors();
            errors.add(new BMError(TallatoSDK.ResponseCode.UNEXPECTED_ERROR, TallatoSDK.ResponseCode.getResultMessage(TallatoSDK.ResponseCode.UNEXPECTED_ERROR)));
            // The in-memory cache is cleared even when the request could not be started.
            PassCacheManager.get().evictAll();
            callback.onTransferPassRequestError(errors);
        }
    }

    /**
     * Deletion from SQL cache of device passes on move.
     */
    private void deleteDevicePass(final Activity mActivity, List<String> passUUIDList) {
        PassCacheDatabaseManager passCacheDatabaseManager =
                PassCacheDatabaseManager.getInstance(mActivity);
        // Deletion runs through an rx Single, and its outcome is only logged. The listener is told
        // of success without waiting for it, and a failed delete does not change what the callback
        // receives.
        passCacheDatabaseManager.deletePasses(passUUIDList)
                .subscribe(new SingleSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> deletePasses) {
                        Timber.tag(TAG).d("Passes deletion successful");
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.tag(TAG).e("Error while deleting passes " + error.getLocalizedMessage());

                    }
                });
    }


    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        // Only a move to the cloud removes the local row. A move to the device keeps it, because
        // the parsed response is saved below.
        if(destination.equals(CLOUD)) {
            //Device pass moved to cloud, So need to delete this from the database
            passUUIDList.add(pass_uuid);
            deleteDevicePass(activity, passUUIDList);
        }
        PassCacheManager.get().evictAll();
        TallatoSDK.removeApiRequest(this);
        Passes transferPasses;
        try {
            // The response is parsed and persisted by PassCacheDatabaseManager. A JSONException or
            // IOException becomes a single UNEXPECTED_ERROR instead of a success callback.
            transferPasses = PassCacheDatabaseManager.getInstance(activity)
                    .parseJsonResponseAndSaveWithDBClear(response);
            callback.onTransferPassRequestSuccess(transferPasses);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            BMErrors errors = new BMErrors();
            errors.add(new BMError(TallatoSDK.ResponseCode.UNEXPECTED_ERROR, TallatoSDK.ResponseCode.getResultMessage(TallatoSDK.ResponseCode.UNEXPECTED_ERROR)));
            callback.onTransferPassRequestError(errors);
        }

    }

    @Override
    public void onErroneousResponse(JsonResponse response) {
        PassCacheManager.get().evictAll();
        TallatoSDK.removeApiRequest(this);

        BMErrors errors = new BMErrors(response);
        boolean needsToClose = false;

        // The first error carrying code 50011 ends the scan, and the user is logged out before the
        // errors are passed to the callback.
        for (BMError error : errors.getErrors()) {
            if (error.getCode() == 50011) {
                needsToClose = true;
                break;
            }
        }
        if (needsToClose) {
            // logout
            TallatoSDK.logout(activity);
        }

        callback.onTransferPassRequestError(errors);
    }

    /**
     * The success method receives the parsed Passes. Every failure path above calls the error
     * method with a BMErrors list.
     */
    public interface TransferPassRequestListener {
        void onTransferPassRequestSuccess(Passes passes);

        void onTransferPassRequestError(BMErrors errors);
    }

}
