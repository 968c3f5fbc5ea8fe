package app.deeplink;

import android.app.Application;

import java.util.ArrayList;

/**
 * Holds the application and the log entries used for crash reports and
 * installs a {@link CrashReportHandler} as the default uncaught exception handler.
 */
public final class CrashReporter {
    /**
     * The singleton instance.
     */
    public static final CrashReporter INSTANCE = new CrashReporter();

    public CrashReportHandler crashHandler;

    /**
     * Every instance replaces the thread default uncaught handler. INSTANCE does this once, when
     * the class is first initialized.
     */
    public CrashReporter() {
        crashHandler = new CrashReportHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /**
     * Application used to post the crash report; nothing is reported while it is null.
     */
    public Application application = null;

    /**
     * Log entries appended to the crash report.
     */
    public ArrayList<String> logEntries = new ArrayList<String>();
}
