/*
 * When tracking is enabled, reports for each of four permissions declared in the app's manifest
 * whether it is currently granted, as one tracking event per permission. It then always submits.
 */
package app.startup2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.config.HomeSettings;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;

import de.talnolor.tracking.Webbug;

public class PermissionTrackingTask extends StartupTask {
    public PermissionTrackingTask(TaskSink sink) {
        super(TaskType.NORMAL, sink);
    }

    @Override
    public void run() {
        if (HomeSettings.getInstance().isTrackingEnabled()) {
            Activity activity = getActivity();
            if (activity != null) {
                // Only permissions the package actually requests are reported, so an undeclared
                // permission produces no event. A failed lookup of the app's own package info is
                // ignored and sends nothing.
                try {
                    boolean trackedLocation = false;

                    String[] permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                    for (String permission : permissions) {
                        switch (permission) {
                            case "android.permission.READ_CALENDAR":
                                Webbug.trackEvent("permission-calendar", new Webbug.KeyValue("state", permissionState(permission)));
                                break;
                            case "android.permission.CAMERA":
                                Webbug.trackEvent("permission-camera", new Webbug.KeyValue("state", permissionState(permission)));
                                break;
                            case "android.permission.READ_CONTACTS":
                                Webbug.trackEvent("permission-contacts", new Webbug.KeyValue("state", permissionState(permission)));
                                break;
                            case "android.permission.ACCESS_FINE_LOCATION": {
                                // The guard limits location to one event per run, even if the
                                // permission string appears more than once.
                                if (!trackedLocation) {
                                    Webbug.trackEvent("permission-location", new Webbug.KeyValue("state", permissionState(permission)));
                                    trackedLocation = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException ignored) { }
            }
        }
        // Reached whether tracking is on or off, so startup never waits on this task.
        submit();
    }

    /**
     * Maps the grant state to "on" or "off".
     */
    public final String permissionState(String permission) {
        AppCompatActivity activity = getActivity();
        // A missing activity reports "off" rather than failing.
        if (activity != null && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return "on";
        } else {
            return "off";
        }
    }
}
