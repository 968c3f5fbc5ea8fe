package app.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class for requesting permissions in a generic way.
 */
public class PermissionRequester implements PermissionResultCallback {

    public PermissionRequestHost host;
    public PermissionChecker checker;
    public RationalePresenter presenter;
    public PermissionCheckCallback callback;

    public PermissionRequester(PermissionRequestHost host, PermissionChecker checker, RationalePresenter presenter, PermissionCheckCallback callback) {
        this.host = host;
        this.checker = checker;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * When granted, every permission of the checker is reported as true. Otherwise an empty map is
     * reported, which allGranted treats as denied.
     */
    public final void notifyResult(boolean granted) {

        if (granted) {
            String[] permissions = checker.getPermissions();
            PermissionCheckResultMap map = new PermissionCheckResultMap(permissions.length);
            for (String permission : permissions) {
                map.put(permission, true);
            }
            if (this.callback != null) {
                this.callback.onPermissionsChecked(map);
            }
        } else {
            if (this.callback != null) {
                this.callback.onPermissionsChecked(new PermissionCheckResultMap(0));
            }
        }

    }

    /**
     * Checks if checker has permissions. If not checks if rationale should be shown. If so,
     * presenter shows the rationale. After the dialog has been cancelled it continues requesting.
     */
    public void checkAndRequest() {

        PermissionCheckResultMap hasPermissions = checker.checkPermissions();
        // Checked fresh on each call, so permissions granted elsewhere skip the dialog and the
        // request.
        if (hasPermissions.allGranted()) {
            // We have all permissions, no need to ask anything.
            if (this.callback != null) {
                this.callback.onPermissionsChecked(hasPermissions);
            }
        } else {
            // Without a presenter, or when no rationale applies, the missing permissions are
            // requested directly.
            if (presenter != null && presenter.shouldShowRationale(hasPermissions)) {
                // If we have a presenter and it should show a rationale, do so.
                presenter.showRationale(hasPermissions, this);
            } else {
                // Otherwise just go ahead and request the permissions.
                requestMissing();
            }
        }

    }

    /**
     * Requests any missing permission.
     */
    public final void requestMissing() {

        List<String> missingPermissions = new ArrayList<>();
        // Rechecks instead of reusing the earlier map, since the state may have changed while the
        // rationale was shown.
        PermissionCheckResultMap hasPermissions = checker.checkPermissions();
        for (String permission : checker.getPermissions()) {
            if (!hasPermissions.isGranted(permission)) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // Registers this as the result callback before the request goes out, so the result can
            // be routed back.
            host.showOverlay(this);
            // The request code is the hash of the checker's full permission list masked to 0–255.
            // The same checker always gets the same code, and onRequestPermissionsResult matches
            // on it.
            host.requestPermissions2(missingPermissions.toArray(new String[0]), Arrays.hashCode(checker.getPermissions()) & 0xff);
        } else {
            // Nothing is missing, so all are reported granted without a platform request.
            notifyResult(true);
        }
    }

    /**
     * false ends the flow as declined, reporting an empty map.
     */
    public void retryRequest(boolean retry) {
        if (retry) {
            requestMissing();
        } else {
            notifyResult(false);
        }
    }

    /**
     * @param requestCode    The request code passed in requestPermissions(android.app.Activity, String[], int)
     * @param permissions    The requested permissions. Never null.
     * @param grantResults   The grant results for the corresponding permissions which is either
     *                       PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     *
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // A result with another code is ignored, and this listener stays registered.
        if (requestCode == (Arrays.hashCode(checker.getPermissions()) & 0xff)) {
            host.unregisterResultListener(this);
            PermissionCheckResultMap permissionCheckResultMap = new PermissionCheckResultMap(permissions.length);
            // Reports only the permissions actually requested, not the checker's full list.
            for (int i = 0; i < permissions.length; i++) {
                permissionCheckResultMap.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            if (this.callback != null) {
                this.callback.onPermissionsChecked(permissionCheckResultMap);
            }
        }

    }

}
