/*
 * Resumes a permission request when the camera and location rationale dialog closes, whether
 * through its OK button or otherwise.
 */
package app.permission;

import android.content.DialogInterface;

public class CameraLocationDismissListener implements DialogInterface.OnDismissListener {

    public final PermissionRequester requester;

    public CameraLocationDismissListener(CameraLocationRationaleDialog cameraLocationRationaleDialog, PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing true makes the requester ask again for whatever is still missing.
        requester.retryRequest(true);
    }

}
