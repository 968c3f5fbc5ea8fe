/*
 * Manages the offline plan data directories at startup in two phases, one on each side of loading
 * the native "talnolor" library. The first phase runs while the core is not available. It rolls
 * back an installed plan still marked with "starttest", or it installs a finished update by moving
 * the current plan to backupDir and the update into planDir and marking it with "starttest". The
 * second phase confirms a marked plan once the core is available by deleting the marker and the
 * backup. Collected messages and flags then choose the next task: shutdown, restart, a message
 * queue, the updater prompt, or a plain submit().
 */
package app.startup2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.config.AppConfig;
import app.hci.HciUtils;
import app.permission.ExternalStoragePermissionChecker;
import app.plan.offline.OfflinePlanHelper;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.io.File;
import java.util.ArrayList;

public class PlanUpdateTask extends StartupTask {
        public boolean allowInstall;

        public PlanUpdateTask(TaskSink sink, boolean allowInstall) {
            super(TaskType.NORMAL, sink);
            this.allowInstall = allowInstall;
        }

        @Override
        public void run() {
            Activity activity;
            // Nothing is done unless offline data or offline stations are enabled and an activity
            // exists; if either is missing the task submits plainly.
            if ((!AppConfig.instance2.isOfflineDataEnabled() && !AppConfig.instance2.isOfflineStationsOnly()) || (activity = getActivity()) == null) {
                submit();
                return;
            }
            if (allowInstall && !HciUtils.isCoreAvailable()) {
                // When installing is allowed and the core is not loaded, the included plan copy is
                // deleted, so it is copied from the assets again further down if no
                // OFFLINE_PLAN_DIR is configured and no first-phase error occurs.
                OfflinePlanHelper.deleteRecursively(OfflinePlanHelper.getIncludedPlanDir(activity));
            }
            ExternalStoragePermissionChecker permissionChecker = new ExternalStoragePermissionChecker(activity);
            // Permission is only required when a plan directory is configured; without it the task
            // hands over to a new PlanStorageTask, which asks for it and can later submit a fresh
            // PlanUpdateTask.
            if (OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR") == null
                    || permissionChecker.checkPermissions().allGranted()) {
                boolean restartRequired = false;
                boolean showError = false;
                boolean initFailed = false;
                ArrayList<MessageQueueTask.DialogMessage> messages = new ArrayList<>();
                // planDir is the active plan, updateDir the incoming update and backupDir the
                // previous plan; the first phase runs only when all three resolve to non-null.
                File planDir = OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR");
                File updateDir = OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR_NEW");
                File backupDir = OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR_OLD");
                if (planDir != null && updateDir != null && backupDir != null) {
                    Log.i("update", "---update first part begin");
                    Log.i("update", "checking for problem");
                    // a "starttest" marker in the plan dir means the installed plan was not confirmed yet
                    if ((new File(planDir, "starttest")).exists()) {
                        Log.i("update", "starttest found");
                        // Rollback happens only while the core is not loaded; with the core loaded
                        // no files are moved and a restart is requested instead.
                        if (!HciUtils.isCoreAvailable()) {
                            Log.i("update", "rollback");
                            // If an update directory already exists the unconfirmed plan is
                            // deleted; otherwise it is moved to updateDir together with its
                            // "starttest" marker, which stops the update check below from
                            // installing it a second time.
                            if (updateDir.exists()) {
                                Log.i("update", updateDir + " exists, delete plandata dir " + planDir);
                                if (!OfflinePlanHelper.deleteRecursively(planDir)) {
                                    Log.i("update", "fail!!!!!");
                                    showError = true;
                                }
                            } else {
                                Log.i("update", "move " + planDir + " to " + updateDir);
                                if (!planDir.renameTo(updateDir)) {
                                    Log.i("update", "fail!!!!!");
                                    showError = true;
                                }
                            }
                            if (!showError) {
                                Log.i("update", "check for old plandata");
                                // If a backup is present it becomes the active plan again, so a
                                // rolled-back install returns to the previous data.
                                if (backupDir.exists()) {
                                    Log.i("update", "move " + backupDir + " to " + planDir);
                                    if (!backupDir.renameTo(planDir)) {
                                        Log.i("update", "fail!!!!!");
                                        showError = true;
                                    }
                                }
                            }
                        } else {
                            Log.i("update", "talnolor still loaded, restart required");
                            restartRequired = true;
                        }
                    }
                    // Any file error or pending restart skips the update check, so the directories
                    // stay as they are for this run.
                    if (!showError && !restartRequired) {
                        Log.i("update", "checking for updates");
                        // An update counts as complete only once updateDir holds a "finish" file;
                        // one that also holds "starttest" was rolled back earlier and is not
                        // installed again.
                        if ((new File(updateDir, "finish")).exists()) {
                            if ((new File(updateDir, "starttest")).exists()) {
                                Log.i("update", "---update first part end");
                            } else {
                                Log.i("update", "new update found");
                                if (!HciUtils.isCoreAvailable()) {
                                    Log.i("update", "install update");
                                    // The install order is: delete the old backup, move planDir to
                                    // backupDir, move updateDir to planDir, then create
                                    // "starttest". Each step runs only if the previous one
                                    // succeeded, and any failure sets showError.
                                    if (backupDir.exists()) {
                                        Log.i("update", "old dir found, delete");
                                        if (!OfflinePlanHelper.deleteRecursively(backupDir)) {
                                            Log.i("update", "fail!!!!!");
                                            showError = true;
                                        }
                                    }
                                    if (!showError)
                                        if (planDir.exists()) {
                                            Log.i("update", "move " + planDir + " to " + backupDir);
                                            if (!planDir.renameTo(backupDir)) {
                                                Log.i("update", "fail!!!!!");
                                                showError = true;
                                            }
                                        }
                                    if (!showError) {
                                        Log.i("update", "move " + updateDir + " to " + planDir);
                                        if (!updateDir.renameTo(planDir)) {
                                            Log.i("update", "fail!!!!!");
                                            showError = true;
                                        } else
                                            try {
                                                Log.i("update", "createfile starttest");
                                                // createNewFile returns false if the marker already
                                                // exists, and that case is also treated as a file
                                                // error.
                                                if ((new File(planDir, "starttest")).createNewFile()) {
                                                    Log.i("update", "---update first part end");
                                                } else {
                                                    Log.i("update", "fail!!!!!");
                                                    showError = true;
                                                }
                                            } catch (Exception ex) {
                                                Log.i("update", "Exception " + ex.getMessage());
                                                showError = true;
                                            }
                                    }
                                } else {
                                    Log.i("update", "talnolor still loaded, restart required");
                                    restartRequired = true;
                                }
                            }
                        } else {
                            Log.i("update", "---update first part end");
                        }
                    }
                }
                // A first-phase error also skips the library loading below; the flag is cleared
                // afterwards so the second phase reports its own error separately.
                if (showError) {
                    messages.add(new MessageQueueTask.DialogMessage(activity.getResources().getString(R.string.haf_error_caption), "File error (1)"));
                }
                boolean shutdown = false;
                if (!showError) {
                    // Locking on OfflinePlanHelper.class keeps library loading and the choice of
                    // includedPlanDir from overlapping with other code that locks the same class.
                    synchronized (OfflinePlanHelper.class) {
                        if (HciUtils.isCoreAvailable()) {
                            OfflinePlanHelper.getLanguageIndex(activity);
                            HciUtils.kernelUnavailable();
                            throw null;
                        }
                        // System.loadLibrary throws UnsatisfiedLinkError if the library cannot be
                        // loaded, and that error is not caught here.
                        System.loadLibrary("talnolor");
                        // With no OFFLINE_PLAN_DIR configured the bundled plan is used; it is
                        // copied from the "included-plan" assets only when its directory is
                        // missing, and copy failures are logged rather than propagated.
                        if (TextUtils.isEmpty(MainConfig.currentInstance.getValue("OFFLINE_PLAN_DIR"))) {
                            File includedDir = OfflinePlanHelper.getIncludedPlanDir(activity);
                            try {
                                if (!includedDir.exists()) {
                                    includedDir.mkdirs();
                                    OfflinePlanHelper.copyAssets(activity, "included-plan", includedDir);
                                }
                            } catch (Exception e) {
                                Log.e("TalnolorKernel", "copyPlansFromAssets: " + Log.getStackTraceString(e));
                            }
                        }
                        File planDirPath = !TextUtils.isEmpty(MainConfig.currentInstance.getValue("OFFLINE_PLAN_DIR")) ? OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR") : OfflinePlanHelper.getIncludedPlanDir(activity);
                        // For example, a configured directory that holds neither "planb" nor
                        // "pooldir" leaves includedPlanDir null, which leads to the missing-plan
                        // hint below.
                        OfflinePlanHelper.includedPlanDir = !(planDirPath != null && planDirPath.isDirectory() && ((new File(planDirPath, "planb")).exists() || (new File(planDirPath, "pooldir")).exists())) ? null : planDirPath;
                        if (OfflinePlanHelper.includedPlanDir == null || !OfflinePlanHelper.includedPlanDir.exists()) {
                            if (!HciUtils.isCoreAvailable()) {
                                messages.add(new MessageQueueTask.DialogMessage(activity.getResources().getString(R.string.haf_hint), activity.getResources().getString(R.string.haf_core_plan_missing)));

                                // The missing-plan hint is queued in this case, but shutdown is
                                // chosen only for the OFFLINE search method and only when at least
                                // one of the three plan directories cannot be resolved.
                                if (AppConfig.instance2.getSearchMethod() == MainConfig.SearchMethod.OFFLINE && !(OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR") != null && OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR_NEW") != null && OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR_OLD") != null))
                                    shutdown = true;
                            }
                        } else {
                            OfflinePlanHelper.includedPlanDir.getAbsolutePath();
                            HciUtils.kernelUnavailable();
                            throw null;
                        }
                    }
                }
                showError = false;

                planDir = OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR");
                backupDir = OfflinePlanHelper.getPlanDir(activity, "OFFLINE_PLAN_DIR_OLD");
                if (planDir != null && backupDir != null) {
                    Log.i("update", "---update second part begin");
                    Log.i("update", "checking for starttest");
                    // A "starttest" marker still present means the installed plan awaits
                    // confirmation: with the core loaded the marker and then the backup are
                    // deleted, and without it a restart is requested.
                    if ((new File(planDir, "starttest")).exists()) {
                        Log.i("update", "starttest found");
                        if (HciUtils.isCoreAvailable()) {
                            Log.i("update", "talnolor is running, cleanup");
                            if ((new File(planDir, "starttest")).delete()) {
                                if (!backupDir.exists() || OfflinePlanHelper.deleteRecursively(backupDir)) {
                                    Log.i("update", "---update second part end");
                                } else {
                                    Log.i("update", "fail!!!!!");
                                    showError = true;
                                }
                            } else {
                                Log.i("update", "fail!!!!!");
                                showError = true;
                            }
                        } else {
                            Log.i("update", "talnolor not initialized, trigger restart");
                            restartRequired = true;
                        }
                    } else if (!HciUtils.isCoreAvailable()) {
                        Log.i("update", "talnolor not initialized");
                        initFailed = true;
                    } else {
                        Log.i("update", "---update second part end");
                    }
                }
                if (showError) {
                    messages.add(new MessageQueueTask.DialogMessage(activity.getResources().getString(R.string.haf_error_caption), "File error (2)"));
                } else if (initFailed) {
                    submit(new UpdaterPromptTask(null, R.string.haf_hint, R.string.haf_deprecated_update_askmanager));
                    return;
                }

                // Precedence is shutdown, then restart, then a message queue, then a plain
                // submit(); the collected messages are offered to the chosen task's
                // pendingMessages so they go along with it.
                if (shutdown) {
                    for (MessageQueueTask.DialogMessage msg : messages) {
                        ShutdownTask.instance.pendingMessages.offer(msg);
                    }
                    submit(ShutdownTask.instance);
                } else if (restartRequired) {
                    for (MessageQueueTask.DialogMessage msg : messages) {
                        RestartAppTask.instance.pendingMessages.offer(msg);
                    }
                    submit(RestartAppTask.instance);
                } else if (!messages.isEmpty()) {
                    MessageQueueTask task = new MessageQueueTask(TaskType.NORMAL, null);
                    for (MessageQueueTask.DialogMessage msg : messages) {
                        task.pendingMessages.offer(msg);
                    }
                    submit(task);
                } else
                    submit();
            } else {
                submit(new PlanStorageTask(null, allowInstall));
            }
        }
    }
