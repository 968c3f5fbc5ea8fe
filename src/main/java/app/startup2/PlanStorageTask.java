/*
 * startUpdate is shared by run and by the dialog's OK button. When every storage permission is
 * granted it submits a new PlanUpdateTask carrying allowInstall; otherwise it posts
 * PlanStorageDialogRunnable on the main thread and leaves submission to that dialog.
 */
package app.startup2;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.ExternalStoragePermissionChecker;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.util2.AppUtils;

// asks for storage permission before the plan update runs
    public class PlanStorageTask extends StartupTask {
        public boolean allowInstall;

        public PlanStorageTask(TaskSink sink, boolean allowInstall) {
            super(TaskType.LOW, sink);
            this.allowInstall = allowInstall;
        }

        public final void startUpdate() {
            AppCompatActivity activity = getActivity();
            if (activity != null) {
                ExternalStoragePermissionChecker permissionChecker = new ExternalStoragePermissionChecker(activity);
                if (permissionChecker.checkPermissions().allGranted()) {
                    submit(new PlanUpdateTask(null, allowInstall));
                } else {
                    AppUtils.runOnMainThread(new PlanStorageDialogRunnable(this));
                }
            } else {
                // Without an activity no permission can be checked, so the task submits plainly
                // and no plan update is queued.
                submit();
            }
        }

        @Override
        public void run() {
            startUpdate();
        }
    }
