/*
 * Checks whether the app holds the calendar-read permission, the only entry in its permission
 * list.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class CalendarPermissionChecker implements PermissionChecker {

    public final String[] permissions = new String[] {
            Manifest.permission.READ_CALENDAR
    };

    public Context context;

    public CalendarPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public PermissionCheckResultMap checkPermissions() {
        // The capacity is 1 because exactly one entry is stored.
        PermissionCheckResultMap map = new PermissionCheckResultMap(1);
        boolean isGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        map.put(Manifest.permission.READ_CALENDAR, isGranted);
        return map;
    }

    @Override
    public boolean allGranted() {
        // This asks ContextCompat directly instead of building a map. The result equals
        // checkPermissions().allGranted(), because that map always holds exactly this one entry.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

}
