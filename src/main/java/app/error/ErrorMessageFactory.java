package app.error;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils.
 */
public class ErrorMessageFactory extends app.util.AppUtils {

    protected ErrorMessageFactory() {
    }
}
