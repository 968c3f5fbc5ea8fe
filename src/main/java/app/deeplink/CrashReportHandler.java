/*
 * Builds a text crash report for an uncaught exception and, when the shared reporter holds an
 * application, posts a notification whose tap opens a share chooser for sending the report by
 * mail. After that it always passes the exception to the handler that was the default before this
 * one. The report combines device build fields, the app's version name and code, the stack trace
 * of the exception and of its direct cause, and every log entry kept by CrashReporter.INSTANCE.
 */
package app.deeplink;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import de.talnolor.android.R;

import java.util.Date;

/**
 * {@code CrashReportHandler} posts a notification for a thrown exception that
 * lets the user send a crash report by mail, then passes the exception on to
 * the previous default handler.
 *
 * @see CrashReporter
 * @see android.content.Intent#ACTION_SEND
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    /**
     * the reporter
     */
    public CrashReporter reporter;

    /**
     * previous default system handler
     */
    public Thread.UncaughtExceptionHandler defaultHandler;


    /**
     * The current default handler is read at construction time, so this object has to be created
     * before it is installed with Thread.setDefaultUncaughtExceptionHandler, as CrashReporter
     * does; otherwise it would keep a reference to itself.
     */
    public CrashReportHandler(CrashReporter reporter) {
        this.reporter = reporter;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread paramThread, Throwable e) {
        // The trace is formatted like printStackTrace but only one level deep: the exception line,
        // one "    at ..." line per frame, then a "Caused by:" block for the direct cause only;
        // deeper causes and suppressed exceptions are left out.
        StackTraceElement[] arr = e.getStackTrace();
        StringBuilder report = new StringBuilder();
        final String newLine = "\n";

        report.append("--- STACKTRACE BEGIN ---").append(newLine);
        report.append(e.toString()).append(newLine);
        for (int i = 0; i < arr.length; i++) {
            report.append("    at ").append(arr[i].toString()).append(newLine);
        }
        Throwable cause = e.getCause();
        if (cause != null) {
            report.append("Caused by: ").append(cause.toString()).append(newLine);
            StackTraceElement[] arrCause = cause.getStackTrace();
            for (int i = 0; i < arrCause.length; i++) {
                report.append("    at ").append(arrCause[i].toString()).append(newLine);
            }
        }
        report.append("--- STACKTRACE END ---").append(newLine).append(newLine);
        String reportText = report.toString();

        // Without an application there is no context for strings, package info or the notification
        // service, so the report text is built but never sent and only the previous handler runs.
        if (reporter.application != null) {
            Application application = reporter.application;
            Intent err = new Intent(android.content.Intent.ACTION_SEND);

            // The subject is the app name plus the local date and time of the crash, in the
            // deprecated Date.toLocaleString format.
            String subject = "Crash Report " + application.getString(R.string.haf_app_name) + " " + new Date().toLocaleString();
            StringBuilder body = new StringBuilder();
            // Build.VERSION.SDK is the deprecated string form of the API level, and Build.TIME is
            // the build timestamp in milliseconds.
            String deviceInfo =
                    "BOARD: " + Build.BOARD + "\n" +
                            "BRAND: " + Build.BRAND + "\n" +
                            "DEVICE: " + Build.DEVICE + "\n" +
                            "DISPLAY: " + Build.DISPLAY + "\n" +
                            "FINGERPRINT: " + Build.FINGERPRINT + "\n" +
                            "HOST: " + Build.HOST + "\n" +
                            "ID: " + Build.ID + "\n" +
                            "MODEL: " + Build.MODEL + "\n" +
                            "PRODUCT: " + Build.PRODUCT + "\n" +
                            "TAGS: " + Build.TAGS + "\n" +
                            "TIME: " + Build.TIME + "\n" +
                            "TYPE: " + Build.TYPE + "\n" +
                            "USER: " + Build.USER + "\n" +
                            "INCREMENTAL: " + Build.VERSION.INCREMENTAL + "\n" +
                            "RELEASE: " + Build.VERSION.RELEASE + "\n" +
                            "SDK: " + Build.VERSION.SDK + "\n\n";

            // If the lookup of the app's own package fails, the two version lines are left out and
            // the report goes on without them.
            try {
                PackageInfo pinfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                deviceInfo = deviceInfo + "VersionName: " + pinfo.versionName + "\n";
                deviceInfo = deviceInfo + "VersionCode: " + pinfo.versionCode + "\n\n";
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            body.append(deviceInfo);
            body.append(reportText);


            // append the log entries of the shared reporter to the crash
            CrashReporter logReporter = CrashReporter.INSTANCE;
            // Entries are read from the singleton, not from this handler's reporter field; the two
            // are the same object only when this handler belongs to INSTANCE.
            StringBuilder sb = new StringBuilder();
            sb.append("---- LOG ----\n\n");
            for (int i = 0; i < logReporter.logEntries.size(); i++) {
                sb.append(logReporter.logEntries.get(i));
                sb.append("\n");
            }

            body.append(sb.toString());


            // The message/rfc822 type asks for mail-capable apps; the recipient list, subject and
            // body travel as the standard send extras.
            err.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"crash-reports@mail.example"});
            err.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());
            err.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            err.setType("message/rfc822");
            Intent chooser = Intent.createChooser(err, "Send Crash Report");

            // FLAG_IMMUTABLE is added only from API 23, where it exists, and FLAG_UPDATE_CURRENT
            // makes a later crash replace the extras of an earlier pending intent with request
            // code 0.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(application, "de.talnolor.android.basis.notification.standardchannel")
                    .setSmallIcon(android.R.drawable.stat_notify_error)
                    .setContentTitle(application.getResources().getString(R.string.haf_app_name))
                    .setContentText("Send Crash Report")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(PendingIntent.getActivity(application, 0, chooser, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)));
            Notification notification = builder.build();
            // Assigning instead of OR-ing replaces any flags the builder set, leaving only
            // auto-cancel, so the notification disappears once tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            NotificationManager notificationManager = (NotificationManager) application.getSystemService(application.NOTIFICATION_SERVICE);
            // With the fixed id 100, a later crash replaces the earlier notification instead of
            // adding a second one.
            notificationManager.notify(100, notification);
        }
        // This runs last so the notification is already posted before the previous handler, which
        // may end the process, sees the exception.
        defaultHandler.uncaughtException(paramThread, e);
    }

}
