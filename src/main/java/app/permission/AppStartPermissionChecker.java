/*
 * Checks a configurable set of permissions at app start. The list is read once from AppSettings
 * when the checker is built, and blank entries are dropped. Each check then asks ContextCompat
 * about every listed permission.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.config.AppSettings;

import java.util.ArrayList;

public class AppStartPermissionChecker implements PermissionChecker {

    public Context context;
    public final String[] permissions;

    public AppStartPermissionChecker(Context context) {
        this.context = context;
        // The list is loaded once here, so this instance keeps the array it got at construction.
        this.permissions = loadConfiguredPermissions();
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public PermissionCheckResultMap checkPermissions() {
        PermissionCheckResultMap map = new PermissionCheckResultMap(permissions.length);
        for (String permission : permissions) {
            boolean isGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            map.put(permission, isGranted);
        }
        return map;
    }

    @Override
    public boolean allGranted() {
        return checkPermissions().allGranted();
    }

    public final String[] loadConfiguredPermissions() {
        // The second argument lists fine location and reading contacts, joined by a colon.
        String[] confPermissions = AppSettings.getStringArray("CHECKED_PERMISSIONS_ON_APP_START",
                Manifest.permission.ACCESS_FINE_LOCATION + ":" + Manifest.permission.READ_CONTACTS);

        ArrayList<String> result = new ArrayList<>(confPermissions.length);

        for (String permission : confPermissions) {
            // Null or empty entries are skipped. A setting made only of blanks yields an empty
            // array, and allGranted then returns false, because an empty result map never counts
            // as granted.
            if (!TextUtils.isEmpty(permission)) {
                result.add(permission);
            }
        }

        return result.toArray(new String[result.size()]);
    }

}
