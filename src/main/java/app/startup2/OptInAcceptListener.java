/*
 * Handles the accept button of the opt-in dialog: it records the configured dialog ID as
 * confirmed, closes the dialog and lets startup continue.
 */
package app.startup2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.config.AppConfig;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

public class OptInAcceptListener implements View.OnClickListener {
    public final OptInTask optInTask;
    public final AlertDialog dialog;

    public OptInAcceptListener(OptInTask optInTask, AlertDialog dialog) {
        this.optInTask = optInTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        KeyValueStore storage = Storage.openPreferences("DIALOG_ID_STORAGE");
        // Stored as a decimal string because OptInTask reads it back with Integer.parseInt and
        // compares it with the configured ID.
        String id = "" + AppConfig.config.properties.getInt("SIMPLE_OPT_IN_DIALOG_ID", 0);
        ((SharedPrefsStore) storage).prefs.edit().putString("LAST_CONFIRMED_ID", id).apply();
        dialog.dismiss();
        // The dialog cannot be cancelled, so this is the only place that completes the opt-in
        // step.
        optInTask.submit();
    }
}
