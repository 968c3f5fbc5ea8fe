package app.emergency.location;

import androidx.core.app.ActivityCompat;

import app.permission.PermissionRequestHost;
import app.permission.PermissionResultCallback;

/**
 * Requests permissions through the {@link GetHelpActivity}; result callbacks
 * are not used.
 */
public class GetHelpPermissionHost implements PermissionRequestHost {
    public final GetHelpActivity activity;

    public GetHelpPermissionHost(final GetHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showOverlay(PermissionResultCallback callback) {
        //not needed here
    }

    @Override
    public void requestPermissions2(String[] permissions, int requestCode) {
        // The result is delivered to the activity. GetHelpActivity does not override the result
        // callback, so nothing here reacts to the outcome.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public void unregisterResultListener(PermissionResultCallback callback) {
        //not needed here
    }
}
