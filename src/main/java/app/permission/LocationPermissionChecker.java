/*
 * Checks whether the app holds the fine-location permission, the only entry in its permission
 * list.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class LocationPermissionChecker implements PermissionChecker {

    public final String[] permissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public Context context;

    public LocationPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public PermissionCheckResultMap checkPermissions() {

        // check permissions
        boolean isGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // Store results
        PermissionCheckResultMap map = new PermissionCheckResultMap(1);
        // This single entry is the whole map, which is why the capacity is 1.
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, isGranted);

        return map;

    }

    @Override
    public boolean allGranted() {
        // This asks ContextCompat directly instead of building a map. The result equals
        // checkPermissions().allGranted(), because that map always holds exactly this one location
        // entry.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

}
