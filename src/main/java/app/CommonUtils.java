package app;

/**
 * The planner's helpers under the name that this package's callers use: all are app.common.CommonUtils (app.util.AppUtils).
 */
public class CommonUtils extends app.common.CommonUtils {

    protected CommonUtils() {
    }
}
