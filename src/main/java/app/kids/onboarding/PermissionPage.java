/*
 * Layout page for location permission whose continueWith gates advancing on a permission check. It
 * installs a callback on the requester and then starts the check. The navigation callback runs
 * only when all permissions are granted; otherwise a dialog that cannot be cancelled offers the
 * app settings.
 */
package app.kids.onboarding;

import android.app.AlertDialog;

import app.config.MainScreenHost;
import app.permission.LocationPermissionChecker;
import app.permission.PermissionCheckCallback;
import app.permission.PermissionCheckResultMap;
import app.permission.PermissionRequester;

import de.talnolor.android.R;

/**
 * Permission page for the onboarding screen.
 */
public class PermissionPage extends LayoutPage {
    public final PermissionRequester permissionHelper;

    public PermissionPage(MainScreenHost host) {
        super(host.getContext(), R.layout.haf_view_calrotro_onboarding_page_permission);
        permissionHelper = new PermissionRequester(host.getSearchHost(), new LocationPermissionChecker(host.getContext()), null, null);
    }

    @Override
    public void continueWith(Runnable callback) {
        // The callback is replaced on each Next press, so the latest press's navigation callback
        // is the one used. It must be set before checkAndRequest starts the check.
        permissionHelper.callback = new PermissionCheckCallback() {
            @Override
            public void onPermissionsChecked(PermissionCheckResultMap map) {
                if (map.allGranted()) {
                    callback.run();
                } else { // GPS or location permissions not enabled.
                    // show an information dialog when location access is needed during the onboarding.
                    new AlertDialog.Builder(context)
                            .setMessage(R.string.haf_kids_onboarding_allow_locations_in_settings)
                            .setPositiveButton(R.string.haf_settings, new SettingsDialogListener(PermissionPage.this))
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        };
        permissionHelper.checkAndRequest();
    }

}
