package app.util2;

/**
 * The planner's device helpers under the name that some callers use: all are app.util.AppUtils.
 */
public class DeviceUtils extends app.util.AppUtils {

    /**
     * Whether screens lay out for a tablet; the phone layout (false) unless the app sets it.
     */
    public static boolean tabletMode;

    protected DeviceUtils() {
    }
}
