package app.common;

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
}
