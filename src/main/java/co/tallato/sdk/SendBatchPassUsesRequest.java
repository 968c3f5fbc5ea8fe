/*
 * Uploads stored pass uses as one batch when the device is online and reacts to the outcome.
 * execute sets the sync-in-progress flag and hands itself to PassUseDatabase.sync as listener. The
 * flag is cleared when there is no connection, when sync throws JSONException, or in either
 * response callback. Both outcomes empty the pass cache, and only success deletes the local
 * pass-use records.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.passcache.PassCacheManager;

import org.json.JSONException;

import timber.log.Timber;

final class SendBatchPassUsesRequest implements JsonRestRequestListener {

    public interface SendBatchPassCallback {
        public void onFinish();
    }

    private Context context;

    private final static String TAG = SendBatchPassUsesRequest.class.getName();

    SendBatchPassUsesRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    protected void execute(){
        if (ApiUtility.internetIsAvailable(context)) {
            try {
                TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(true);
                PassUseDatabase.getInstance(context).sync(this);
            } catch (JSONException e) {
                TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
            }
        } else {
            TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
        }

    }
    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        Timber.tag(TAG).d("Sync success");
        PassCacheManager.get().evictAll();
        TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
        PassUseDatabase passUseDatabase = PassUseDatabase.getInstance(context);
        // Records are deleted only after the server accepted the batch, so after an error they
        // stay for a later sync.
        passUseDatabase.deleteAll();
    }

    @Override
    public void onErroneousResponse(JsonResponse response) {
        Timber.tag(TAG).d("Sync error");
        PassCacheManager.get().evictAll();
        TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
    }
}
