package app.util2;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class UiHelper extends app.util.AppUtils {

    protected UiHelper() {
    }
}
