/*
 * Decides whether to explain fine location and, if so, shows the explanation through a runnable
 * handed to AppUtils.runOnMainThread.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import app.util2.AppUtils;

public class LocationRationalePresenter implements RationalePresenter {

    public Context context;

    public LocationRationalePresenter(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldShowRationale(PermissionCheckResultMap map) {
        // Without an Activity no rationale can be asked about, so the answer is false and the
        // requester goes straight to requesting the permissions.
        if (context instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            return false;
        }
    }

    @Override
    public void showRationale(PermissionCheckResultMap map, PermissionRequester requester) {
        // The map is not used; the runnable always shows the same location text.
        AppUtils.runOnMainThread(new LocationRationaleRunnable(this, requester));
    }

}
