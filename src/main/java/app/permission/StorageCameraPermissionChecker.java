/*
 * Checks the storage read, storage write and camera permissions together, with one ContextCompat
 * query per listed permission.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class StorageCameraPermissionChecker implements PermissionChecker {

    /**
     * Every method reads this array, so adding a name here is enough for it to be checked and
     * requested.
     */
    public final String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public Context context;

    public StorageCameraPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public PermissionCheckResultMap checkPermissions() {
        // The map is sized to the array so it holds all three results.
        PermissionCheckResultMap map = new PermissionCheckResultMap(permissions.length);
        for (String permission : permissions) {
            boolean isGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            map.put(permission, isGranted);
        }
        return map;
    }

    @Override
    public boolean allGranted() {
        // This is true only when all three permissions are granted.
        return checkPermissions().allGranted();
    }

}
