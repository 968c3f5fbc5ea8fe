/*
 * Shows the contacts rationale alert and re-requests the missing permissions when the alert is
 * dismissed.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import de.talnolor.android.R;

/**
 * Rationale presenter keyed on reading contacts, which the location search asks for.
 */
public class LocationRationaleDialog implements RationalePresenter {

    public final Activity activity;
    /**
     * When set, shouldShowRationale returns true whatever the system answers.
     */
    public boolean rationaleShown;

    public LocationRationaleDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldShowRationale(PermissionCheckResultMap map) {
        // The map is ignored; only the contacts permission is consulted, so the decision does not
        // depend on which permissions the checker reports.
        return rationaleShown || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void showRationale(PermissionCheckResultMap map, PermissionRequester requester) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.haf_permission_contacts_rationale_title)
                .setMessage(R.string.haf_permission_contacts_rationale)
                .setPositiveButton(R.string.haf_ok, null)
                .setOnDismissListener(dialog -> requester.retryRequest(true))
                .show();
    }

}
