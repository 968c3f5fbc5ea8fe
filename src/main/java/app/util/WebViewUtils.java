package app.util;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class WebViewUtils extends app.util.AppUtils {

    protected WebViewUtils() {
    }
}
