package app.core.format;

import android.content.Context;
import android.content.res.TypedArray;

import app.util2.DelayFormatter;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils,
 * and the time view's formatter.
 */
public class FormatUtils extends app.util.AppUtils {

    protected FormatUtils() {
    }

    /** The formatter of a StopTimeView: the defaults, as its attributes set none of the formatter's. */
    public static DelayFormatter readStopTimeViewConfig(Context context, TypedArray attributes) {
        return new DelayFormatter(context);
    }
}
