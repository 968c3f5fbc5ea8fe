/*
 * Runs the app-start permission check through a PermissionRequester bound to the current activity.
 * The task is submitted only when the requester reports its results.
 */
package app.startup2;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.AppStartPermissionChecker;
import app.permission.ContactsStorageRationaleDialog;
import app.permission.PermissionCheckCallback;
import app.permission.PermissionCheckResultMap;
import app.permission.PermissionRequestHost;
import app.permission.PermissionRequester;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;

public class PermissionCheckTask extends StartupTask {
    public PermissionCheckTask(TaskSink sink) {
        super(TaskType.PERMISSION_CHECK, sink);
    }

    @Override
    public void run() {
        AppCompatActivity activity = getActivity();
        // A null activity also fails this instanceof test, so the task throws rather than
        // submitting when no activity is attached.
        if (!(activity instanceof PermissionRequestHost)) {
            throw new IllegalArgumentException("Activity must implement PermissionCheckObservable!");
        }
        PermissionRequester requester = new PermissionRequester((PermissionRequestHost) activity, new AppStartPermissionChecker(activity), new ContactsStorageRationaleDialog(activity), new PermissionCheckCallback() {
            @Override
            public void onPermissionsChecked(PermissionCheckResultMap results) {
                // Submitting from the callback makes startup wait until the check finishes,
                // whatever permissions were granted.
                submit();
            }
        });
        requester.checkAndRequest();
    }
}
