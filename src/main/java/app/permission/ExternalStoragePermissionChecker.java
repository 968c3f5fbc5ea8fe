/*
 * Checks the external storage read and write permissions, reporting each one as a separate entry.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class ExternalStoragePermissionChecker implements PermissionChecker {

    public final String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public Context context;

    public ExternalStoragePermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public PermissionCheckResultMap checkPermissions() {

        // check permissions
        boolean writeExtStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean readExtStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // Store results
        PermissionCheckResultMap map = new PermissionCheckResultMap(2);
        // The entry order here differs from the permissions array, which lists read first; the
        // HashMap keeps no order, so only the keys matter.
        map.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, writeExtStoragePermission);
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, readExtStoragePermission);

        return map;

    }

    @Override
    public boolean allGranted() {
        // This is true only when both are granted. The empty-map case cannot arise here, since
        // both keys are always stored.
        return checkPermissions().allGranted();
    }

}
