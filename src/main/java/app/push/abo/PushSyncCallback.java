/*
 * onStart comes first, followed by onSuccess or onError.
 */
package app.push.abo;

public interface PushSyncCallback {

    void onSuccess();

    void onError(CharSequence txt);

    void onStart();

}
