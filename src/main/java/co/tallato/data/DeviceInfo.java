package co.tallato.data;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * The app's version name, or "" when the package manager does not know it.
     */
    public static String getCurrentAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
