package app.util;

/**
 * The planner's Android helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class AndroidUtils extends AppUtils {

    protected AndroidUtils() {
    }
}
