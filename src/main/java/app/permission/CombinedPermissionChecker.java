/*
 * Checks camera and fine location together by delegating to one checker of each kind and merging
 * their results.
 */
package app.permission;

import android.content.Context;

public class CombinedPermissionChecker implements PermissionChecker {

    public CameraPermissionChecker cameraChecker;
    public LocationPermissionChecker locationChecker;

    public CombinedPermissionChecker(Context context) {
        this.cameraChecker = new CameraPermissionChecker(context);
        this.locationChecker = new LocationPermissionChecker(context);
    }

    @Override
    public String[] getPermissions() {
        String[] cameraPermissions = cameraChecker.permissions;
        String[] locationPermissions = locationChecker.permissions;
        // Builds a new array on every call, with the camera entries first, then location.
        String[] permissions = new String[cameraPermissions.length + locationPermissions.length];
        System.arraycopy(cameraPermissions, 0, permissions, 0, cameraPermissions.length);
        System.arraycopy(locationPermissions, 0, permissions, cameraPermissions.length, locationPermissions.length);
        return permissions;
    }

    @Override
    public PermissionCheckResultMap checkPermissions() {

        // check cameraChecker then locationChecker and combine results
        PermissionCheckResultMap resultMap = cameraChecker.checkPermissions();
        // Each delegate returns a fresh map, so adding the location entries to the camera map
        // touches no shared state; the merged map has two entries.
        resultMap.putAll(locationChecker.checkPermissions());

        return resultMap;
    }

    @Override
    public boolean allGranted() {
        // This is false if either camera or location is denied.
        return checkPermissions().allGranted();
    }

}
