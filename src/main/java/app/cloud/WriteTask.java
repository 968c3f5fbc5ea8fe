/*
 * Runs one data-safe write of a string value under a user token and key on a background thread. It
 * builds a save request with the same hashed auth key as reads and sends it through the shared
 * client under the client's monitor. It reports only a status code through the callback's onError,
 * where 0 means success.
 */
package app.cloud;

import android.text.TextUtils;

import app.error.ErrorCallback;
import app.result.EmptyResult;
import app.result.ResultBase;
import app.util2.AppUtils;
import app.util2.CryptoUtils;

import de.talnolor.cloud.model.BaseRequestData;
import de.talnolor.cloud.model.CloudRequest;
import de.talnolor.cloud.model.CloudResult;
import de.talnolor.cloud.model.DataSaveRequestData;

public final class WriteTask implements Runnable {
    public final String userToken;
    public final String dataKey;
    public final String dataValue;
    public final ErrorCallback callback;

    public WriteTask(String userToken, String dataKey, String dataValue, ErrorCallback callback) {
        this.userToken = userToken;
        this.dataKey = dataKey;
        this.dataValue = dataValue;
        this.callback = callback;
    }

    @Override
    public void run() {
        CloudClient client = CloudService.client;
        String userToken = this.userToken;
        String dataKey = this.dataKey;
        String dataValue = this.dataValue;
        ResultBase r = null;
        synchronized (client) {
            // A null value is refused but an empty string is sent; a missing token or key also
            // skips the request.
            if (!TextUtils.isEmpty(userToken) && !TextUtils.isEmpty(dataKey) && dataValue != null) {
                try {
                    String authKey = !TextUtils.isEmpty(dataKey) ? CryptoUtils.hash(client.hash + "#" + userToken + "#" + dataKey) : null;
                    BaseRequestData.Builder builder = new DataSaveRequestData.Builder()
                            .setUserToken(userToken).setDataSafeKey(dataKey).setDataSafeValue(dataValue).setAuthKey(authKey)
                            .setSwVersion(AppUtils.getAppVersion(true)).setdId(client.deviceId).setInterVersion(client.interfaceVersion)
                            .setSwName(client.applicationName).setPlatform(CloudClient.userAgent);
                    CloudResult result = client.execute(new CloudRequest((DataSaveRequestData) builder.create()));
                    if (result != null)
                        r = new EmptyResult(result.getDataSafeDepositResp().getStatus());
                } catch (Exception e) {
                    // ignore
                }
            }
            // Code 100 marks a local failure, as in ReadTask, and WriteResultHandler turns it into
            // a write error.
            if (r == null)
                r = new EmptyResult(100);
        }
        // Called outside the client lock, with the data key as the first argument.
        if (callback != null)
            callback.onError(this.dataKey, r.code);
    }
}
