package app.emergency.location;

import app.permission.PermissionCheckCallback;
import app.permission.PermissionCheckResultMap;

/**
 * Implementation of {@link PermissionCheckCallback} which ignores the result.
 */
public class GetHelpCallback implements PermissionCheckCallback {
    public final GetHelpActivity activity;

    public GetHelpCallback(final GetHelpActivity activity) {
        this.activity = activity;
    }

    /**
     * Location updates start from onResume whatever this check reports.
     */
    @Override
    public void onPermissionsChecked(PermissionCheckResultMap result) {
        //nothing to do
    }
}
