package app.concurrent;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class UiThread extends app.util.AppUtils {

    protected UiThread() {
    }
}
