package app.core.utils;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class LayoutUtils extends app.util.AppUtils {

    protected LayoutUtils() {
    }
}
