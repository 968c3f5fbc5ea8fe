package app.util;

/**
 * The planner's text helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class StringUtils extends AppUtils {

    protected StringUtils() {
    }
}
