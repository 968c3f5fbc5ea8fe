/*
 * Shows the rate-the-app prompt for RatingReminderTask with three choices: decline, remind later
 * or rate now. Each choice saves the rating state through RatingReminderTask.saveRatingState. The
 * dialog's dismiss listener submits the task, so startup continues whichever button closed it.
 */
package app.startup2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.config.AppConfig;
import app.config.ConfigStore;
import app.data.DateTime;
import app.location.PlatformLoader;

import de.talnolor.android.R;

public class RateAppDialogRunnable implements Runnable {
    public final RatingReminderTask task;

    public RateAppDialogRunnable(RatingReminderTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Activity activity = task.getActivity();
        if (activity != null) {
            // Title and message both take the app name as a format argument.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.haf_rate_app_title, activity.getString(R.string.haf_app_name)))
                    .setMessage(activity.getString(R.string.haf_rate_app_message, activity.getString(R.string.haf_app_name)))
                    .setNegativeButton(R.string.haf_rate_app_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Activity activity = task.getActivity();
                            if (activity != null) {
                                // Declining stops further reminders, but the state is saved only
                                // while an activity is attached.
                                RatingReminderTask.saveRatingState(task, false, null);
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNeutralButton(R.string.haf_rate_app_remind, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int today = new DateTime().getDosDays();
                            ConfigStore config = AppConfig.config;
                            int daysLater;
                            // The delay comes from SHOW_RATING_REMINDER_DAYS_LATER. A missing or
                            // non-numeric value gives 0, so the reminder falls due today.
                            if (config.properties.values.containsKey("SHOW_RATING_REMINDER_DAYS_LATER")) {
                                String value = config.getValue("SHOW_RATING_REMINDER_DAYS_LATER");
                                try {
                                    daysLater = Integer.parseInt(value);
                                } catch (Exception e) {
                                    daysLater = 0;
                                }
                            } else {
                                daysLater = 0;
                            }
                            // Example: on day N with the value "7", the next prompt is due on day
                            // N + 7.
                            DateTime remindAt = DateTime.fromDosDays(today + daysLater);
                            RatingReminderTask.saveRatingState(task, true, remindAt);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.haf_rate_app_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Activity activity = task.getActivity();
                            if (activity != null) {
                                // Opens the store listing for this package.
                                PlatformLoader.platform.openStoreForApp(activity, activity.getPackageName(), true, 0);
                            }
                            // Unlike the decline button, this saves even when the activity is
                            // gone.
                            RatingReminderTask.saveRatingState(task, false, null);
                            dialog.dismiss();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        // Also fires for dismissals that do not come from a button, so the task is
                        // submitted in those cases too.
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            task.submit();
                        }
                    })
                    .show();
        }
    }
}
