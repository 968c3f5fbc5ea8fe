package app.common;

import de.talnolor.android.R;

import kotlin.jvm.functions.Function0;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class CommonUtils extends app.util.AppUtils {

    protected CommonUtils() {
    }

    /** Runs a task that writes to storage in the background. */
    public static void runWriteTask(Function0<?> task) {
        runInBackground(task::invoke);
    }
    /**
     * The error of a failed request with the given message: the code is RequestResult.ErrorCode's
     * entry at codeIndex, and without details the exception's message is the details.
     */
    public static app.request.RequestResult getErrorWithMessage(Exception e, String message, CharSequence details, int codeIndex) {
        return new app.request.RequestResult(app.request.RequestResult.ErrorCode.values()[codeIndex], message,
                details != null ? details : e != null ? e.getMessage() : null);
    }

    /** The start that a search takes by default: the current position. */
    public static de.talnolor.data.Location getDefaultSelection(android.content.Context context) {
        return getCurrentLocation(context);
    }

    /** The list's item at index, or null without list, index or such item. */
    public static <T> T getOrNull(java.util.List<T> list, Integer index) {
        return app.hci.HciUtils.getOrNull(list, index);
    }

    /**
     * The note of a stored reminder: the reminders to board, change and leave, each with its
     * minutes before or off, then the check-out reminder when it is set, one a line.
     */
    public static String getNoteText(android.content.Context context, app.notification.alert.AlertSettings settings) {
        android.content.res.Resources res = context.getResources();
        String text = getReminderLine(res, R.string.haf_push_reminder_board, settings.boardEnabled, settings.boardMinutes)
                + "\n" + getReminderLine(res, R.string.haf_push_reminder_change, settings.changeEnabled, settings.changeMinutes)
                + "\n" + getReminderLine(res, R.string.haf_push_reminder_leave, settings.leaveEnabled, settings.leaveMinutes);
        return settings.checkoutEnabled
                ? text + "\n" + res.getString(R.string.haf_push_reminder_check_out, String.valueOf(settings.checkoutMinutes))
                : text;
    }

    private static String getReminderLine(android.content.res.Resources res, int label, boolean enabled, int minutes) {
        return res.getString(label) + ": " + (enabled && minutes > 0
                ? res.getQuantityString(R.plurals.haf_push_reminder_x_min_before, minutes, minutes)
                : res.getString(R.string.haf_push_reminder_disabled));
    }
}
