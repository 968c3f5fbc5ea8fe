package app.core.util;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class FormatUtils extends app.util.AppUtils {

    protected FormatUtils() {
    }
}
