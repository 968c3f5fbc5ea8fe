package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the app's runtime permissions, as the settings' permission rows show them.
 */
public final class PermissionStatusUtil {

    /** The order is read by ordinal: GRANTED shows "on", REVOKED "off", FOREGROUND "foreground". */
    public enum PermissionState {
        GRANTED, REVOKED, FOREGROUND
    }

    private PermissionStatusUtil() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permissions that the manifest asks for, in groups: the location permissions together,
     * the storage permissions together, every other one alone.
     */
    public static List<String[]> getPermissionItems(Context context) {
        List<String[]> groups = new ArrayList<>();
        String[] requested = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            // no package, no permissions
        }
        if (requested == null) {
            return groups;
        }
        List<String> location = new ArrayList<>();
        List<String> storage = new ArrayList<>();
        for (String permission : requested) {
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || permission.equals("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                location.add(permission);
            } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                storage.add(permission);
            } else {
                groups.add(new String[]{permission});
            }
        }
        if (!storage.isEmpty()) {
            groups.add(0, storage.toArray(new String[0]));
        }
        if (!location.isEmpty()) {
            groups.add(0, location.toArray(new String[0]));
        }
        return groups;
    }

    /**
     * GRANTED when every permission of the group is held; for location, FOREGROUND when it is held
     * but the background location that the group asks for (from Android 10) is not; else REVOKED.
     */
    public static PermissionState getState(Context context, String[] group) {
        boolean any = false;
        boolean all = true;
        boolean backgroundMissing = false;
        boolean location = false;
        for (String permission : group) {
            boolean held = hasPermission(context, permission);
            location |= permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION);
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !held) {
                    backgroundMissing = true;
                }
                continue;
            }
            any |= held;
            all &= held;
        }
        if (!any || (!all && !location)) {
            return PermissionState.REVOKED;
        }
        return all && !backgroundMissing ? PermissionState.GRANTED : PermissionState.FOREGROUND;
    }

    public static PermissionState getPermissionState(Context context, String[] group) {
        return getState(context, group);
    }
}
