package app.core.resources;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class ResourceUtils extends app.util.AppUtils {

    protected ResourceUtils() {
    }
}
