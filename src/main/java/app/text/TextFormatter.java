package app.text;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class TextFormatter extends app.util.AppUtils {

    protected TextFormatter() {
    }
}
