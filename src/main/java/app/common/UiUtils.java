package app.common;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class UiUtils extends app.util.AppUtils {

    protected UiUtils() {
    }
}
