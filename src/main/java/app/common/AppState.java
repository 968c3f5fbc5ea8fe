package app.common;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class AppState extends app.util.AppUtils {

    protected AppState() {
    }
}
