/*
 * Checks whether the app holds the camera permission, the only entry in its permission list.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class CameraPermissionChecker implements PermissionChecker {

    public final String[] permissions = new String[] {
            Manifest.permission.CAMERA
    };

    public Context context;

    public CameraPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public PermissionCheckResultMap checkPermissions() {
        // check permission
        PermissionCheckResultMap map = new PermissionCheckResultMap(1);
        // The capacity of 1 above matches the single entry stored here.
        boolean isGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        map.put(Manifest.permission.CAMERA, isGranted);
        return map;
    }

    @Override
    public boolean allGranted() {
        // This asks ContextCompat directly instead of building a map. The result equals
        // checkPermissions().allGranted(), because that map always holds exactly this one camera
        // entry.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

}
