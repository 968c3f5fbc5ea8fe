package app;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class StringUtils extends app.util.AppUtils {

    protected StringUtils() {
    }
}
