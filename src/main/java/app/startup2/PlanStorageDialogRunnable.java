/*
 * Shows the storage-permission dialog for a PlanStorageTask and turns each button into a startup
 * decision. OK re-runs startUpdate, which checks the permission again and either submits a
 * PlanUpdateTask or posts this dialog once more. Cancel ends the task, and the neutral button
 * opens the app settings and reposts the dialog.
 */
package app.startup2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.config.AppConfig;
import app.startup.StartupTask;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

public class PlanStorageDialogRunnable implements Runnable {
        public final PlanStorageTask task;

        public PlanStorageDialogRunnable(PlanStorageTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            final Activity activity = task.getActivity();
            if (activity != null) {
                // The dialog is not cancelable, so it can only be closed through one of its three
                // buttons, each of which moves the task on or shows the dialog again.
                new AlertDialog.Builder(activity).setCancelable(false)
                .setMessage(R.string.haf_permission_external_storage_plandata_dialog)
                .setPositiveButton(R.string.haf_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        task.startUpdate();
                    }
                })
                .setNegativeButton(R.string.haf_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StartupTask cancared = task;
                        // With the OFFLINE search method, cancelling submits
                        // ShutdownTask.instance; any other method continues with a plain submit().
                        if (AppConfig.instance2.getSearchMethod() == MainConfig.SearchMethod.OFFLINE)
                            cancared.submit(ShutdownTask.instance);
                        else
                            cancared.submit();
                    }
                })
                .setNeutralButton(R.string.haf_permission_external_storage_snackbar_action, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PlanStorageTask storageTask = task;
                        AppUtils.openAppSettings(activity);
                        // A fresh dialog is posted right after opening the settings, so it is
                        // waiting when the user returns, and its OK button then rechecks the
                        // permission.
                        AppUtils.runOnMainThread(new PlanStorageDialogRunnable(storageTask));
                    }
                })
                .show();
            }
        }
    }
