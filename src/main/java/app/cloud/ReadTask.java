/*
 * Runs one data-safe read for a user token and key on a background thread. It builds a read
 * request whose auth key is hashed from the client hash, the token and the key, and sends it
 * through the shared client while holding the client's monitor. The reply is reduced to a status
 * code and an optional value. The callback gets onResult with the value for code 0, then onError
 * with the code in every case, so onError marks completion.
 */
package app.cloud;

import android.text.TextUtils;

import app.error.TypedErrorCallback;
import app.result.GenericResult;
import app.util2.AppUtils;
import app.util2.CryptoUtils;

import de.talnolor.cloud.model.BaseRequestData;
import de.talnolor.cloud.model.CloudRequest;
import de.talnolor.cloud.model.CloudResult;
import de.talnolor.cloud.model.DataReadRequestData;

public final class ReadTask implements Runnable {
    public final String userToken;
    public final String dataKey;
    public final TypedErrorCallback<String> callback;

    public ReadTask(String userToken, String dataKey, TypedErrorCallback<String> callback) {
        this.userToken = userToken;
        this.dataKey = dataKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Read when the task runs, so it uses the client that init created; CloudService must be
        // initialized first.
        CloudClient client = CloudService.client;
        String userToken = this.userToken;
        String dataKey = this.dataKey;
        GenericResult<String> r = null;
        synchronized (client) {
            if (!TextUtils.isEmpty(userToken) && !TextUtils.isEmpty(dataKey)) {
                try {
                    // Example: with hash h, token tok and key notes, the hashed input is
                    // h#tok#notes.
                    String authKey = !TextUtils.isEmpty(dataKey) ? CryptoUtils.hash(client.hash + "#" + userToken + "#" + dataKey) : null;
                    BaseRequestData.Builder builder = new DataReadRequestData.Builder()
                            .setUserToken(userToken).setDataSafeKey(dataKey).setAuthKey(authKey).setSwVersion(AppUtils.getAppVersion(true))
                            .setdId(client.deviceId).setInterVersion(client.interfaceVersion).setSwName(client.applicationName)
                            .setPlatform(CloudClient.userAgent);
                    CloudResult result = client.execute(new CloudRequest((DataReadRequestData) builder.create()));
                    if (result != null) {
                        // An empty value from the server is passed on as null.
                        if (!TextUtils.isEmpty(result.getDataSafeLookUpResp().getDataSafeValue()))
                            r = new GenericResult<>(result.getDataSafeLookUpResp().getStatus(),
                                    result.getDataSafeLookUpResp().getDataSafeValue());
                        else
                            r = new GenericResult<>(result.getDataSafeLookUpResp().getStatus(), null);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
            // Code 100 is used for any local failure: a missing token or key, no reply, or an
            // exception.
            if (r == null)
                r = new GenericResult<>(100, null);
        }
        // The callback runs after the client lock is released, so it may start other cloud
        // requests without waiting on this one.
        if (callback != null) {
            if (r.code == 0)
                callback.onResult(r.value);
            callback.onError(this.dataKey, r.code);
        }
    }
}
