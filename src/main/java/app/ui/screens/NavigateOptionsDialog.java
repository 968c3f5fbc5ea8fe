/*
 * Builds a dialog with push and reminder checkboxes, preset from the "ConnectionDetails"
 * preferences and hidden when not requested. On OK, each shown box's state is saved back as a
 * "true" or "false" string, and hidden or missing boxes count as unchecked. The result then goes
 * to the listener, which the handler casts to ConnectionReminderCallback. The dialog is built in
 * the constructor and stored in dialog; this class does not show it.
 */
package app.ui.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import app.connection.view.ConnectionDetailScreen;
import app.connection.view.ConnectionReminderCallback;
import app.connection.view.ForwardCallbackRunnable;
import app.hci.HciUtils;
import app.storage.KeyValueStore;
import app.storage.Storage;

import de.talnolor.android.R;

public class NavigateOptionsDialog {
    public AlertDialog dialog;
    public final Activity activity;
    public final Context context;
    public final NavigateOptionsListener listener;
    public CheckBox pushCheckBox;
    public CheckBox reminderCheckBox;
    public KeyValueStore settings;

    /**
     * Has no methods; the OK handler casts any listener to ConnectionReminderCallback, so another
     * implementation fails there with ClassCastException.
     */
    public interface NavigateOptionsListener {
    }

    public NavigateOptionsDialog(Activity activity, Context context, int titleResId, boolean showPush, boolean showReminder, NavigateOptionsListener navigateOptionsListener) {
        this.activity = activity;
        this.context = context;
        this.listener = navigateOptionsListener;
        this.settings = Storage.openPreferences("ConnectionDetails");
        buildDialog(titleResId, showPush, showReminder);
    }

    /**
     * A missing key counts as enabled, so both boxes start checked until a value is saved; any
     * stored text other than "true", in any case, reads as false.
     */
    public final boolean isOptionEnabled(String key) {
        if (this.settings.contains(key)) {
            return Boolean.parseBoolean(this.settings.getString(key));
        }
        return true;
    }

    public final void buildDialog(int titleResId, final boolean showPush, final boolean showReminder) {
        AlertDialog.Builder title = new AlertDialog.Builder(this.context).setTitle(titleResId);
        ViewGroup viewGroup = (ViewGroup) this.activity.getLayoutInflater().inflate(R.layout.haf_dialog_navigate_options, null);
        this.pushCheckBox = viewGroup.findViewById(R.id.check_push);
        this.reminderCheckBox = viewGroup.findViewById(R.id.check_reminder);
        if (this.pushCheckBox != null) {
            if (!showPush) {
                // A hidden box is still preset, but its value is never read or saved.
                this.pushCheckBox.setVisibility(View.GONE);
            }
            this.pushCheckBox.setChecked(isOptionEnabled("NavigateOptionPush"));
        }
        if (this.reminderCheckBox != null) {
            if (!showReminder) {
                this.reminderCheckBox.setVisibility(View.GONE);
            }
            this.reminderCheckBox.setChecked(isOptionEnabled("NavigateOptionReminder"));
        }
        // Only OK saves or reports anything; Cancel has no listener, so it just closes the dialog.
        this.dialog = title.setView(viewGroup).setPositiveButton(R.string.haf_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                boolean pushChecked;
                // Only a shown box is saved, so a hidden option keeps its stored value unchanged.
                if (NavigateOptionsDialog.this.pushCheckBox != null && showPush) {
                    pushChecked = NavigateOptionsDialog.this.pushCheckBox.isChecked();
                    // Concatenating with "" stores "true" or "false", the same form
                    // isOptionEnabled parses.
                    NavigateOptionsDialog.this.settings.putString("NavigateOptionPush", "" + pushChecked);
                } else {
                    pushChecked = false;
                }
                boolean reminderChecked;
                if (NavigateOptionsDialog.this.reminderCheckBox != null && showReminder) {
                    reminderChecked = NavigateOptionsDialog.this.reminderCheckBox.isChecked();
                    NavigateOptionsDialog.this.settings.putString("NavigateOptionReminder", "" + reminderChecked);
                } else {
                    reminderChecked = false;
                }
                // With a null listener the choices are saved but nobody is told.
                if (NavigateOptionsDialog.this.listener != null) {
                    ConnectionReminderCallback reminderCallback = (ConnectionReminderCallback) NavigateOptionsDialog.this.listener;
                    ConnectionDetailScreen screen = reminderCallback.outer.screen;
                    boolean expired = screen.isExpired(screen.connection);
                    // An expired connection with either option chosen shows the expiration toast,
                    // with duration 0, which is Toast.LENGTH_SHORT; the result is still reported
                    // below.
                    if ((pushChecked || reminderChecked) && expired) {
                        Toast.makeText(reminderCallback.outer.screen.getContext(),
                                reminderCallback.outer.screen.getString(R.string.haf_navigation_reminder_expiration_message), 0).show();
                    }
                    // Push on a connection that has not expired first goes through the user
                    // agreement, with both flags handed to ForwardCallbackRunnable; every other
                    // case, including expired ones, reports directly.
                    if (pushChecked && !expired) {
                        HciUtils.showUserAgreement(reminderCallback.outer.screen.getContext(),
                                new ForwardCallbackRunnable(reminderCallback, pushChecked, reminderChecked));
                    } else {
                        reminderCallback.handleResult(pushChecked, reminderChecked);
                    }
                }
            }
        }).setNegativeButton(R.string.haf_cancel, (DialogInterface.OnClickListener) null).create();
    }
}
