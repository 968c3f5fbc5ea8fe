package app.core;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class DisplayUtils extends app.util.AppUtils {

    protected DisplayUtils() {
    }
}
