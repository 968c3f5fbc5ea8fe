package app.core.tools;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class AndroidUtils extends app.util.AppUtils {

    protected AndroidUtils() {
    }
}
