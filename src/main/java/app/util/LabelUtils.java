package app.util;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class LabelUtils extends app.util.AppUtils {

    protected LabelUtils() {
    }
}
