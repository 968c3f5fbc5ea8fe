/*
 * Dialog button handler for the permission page: a click opens the app's system settings using the
 * page's context, whichever button was pressed.
 */
package app.kids.onboarding;

import android.content.DialogInterface;

import app.core.util.AppUtils;

/**
 * @see PermissionPage
 */
public class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final PermissionPage page;

    public SettingsDialogListener(PermissionPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.openAppSettings(page.context);
    }
}
