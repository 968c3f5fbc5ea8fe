package app.util2;

/**
 * The planner's thread helpers under the name that this package's callers use: all are
 * app.util.AppUtils.
 */
public class UiThreadUtils extends app.util.AppUtils {

    protected UiThreadUtils() {
    }
}
