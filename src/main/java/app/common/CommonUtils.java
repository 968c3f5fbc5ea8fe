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
}
