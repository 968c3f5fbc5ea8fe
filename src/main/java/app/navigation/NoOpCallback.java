/*
 * Push sync callback that ignores start, success and error; the constructor's argument is accepted
 * but not stored.
 */
package app.navigation;

import app.push.abo.PushSyncCallback;

public class NoOpCallback implements PushSyncCallback {
    public NoOpCallback(ConnectionAlertManager connectionAlertManager) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(CharSequence charSequence) {
    }

    @Override
    public void onSuccess() {
    }
}
