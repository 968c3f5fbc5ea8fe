/*
 * Describes a journey request's line filter as an inclusive or exclusive word, a label and the
 * filter lines, each part separated by a space.
 */
package b.a.v0.description;

import android.content.Context;

import app.util2.Labeled;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.util.AppUtils;

import de.talnolor.android.R;

public class LineFilterDescription implements Labeled {

    public final Context context;
    public final JourneyRequest options;

    public LineFilterDescription(Context context, RequestParams options) {
        this.context = context;
        this.options = options instanceof JourneyRequest ? (JourneyRequest) options : null;
    }

    @Override
    public String getLabel() {
        // No filter lines, or a request that is not a JourneyRequest, yields an empty label.
        if (options == null || options.journeyFilterLines == null || options.journeyFilterLines.length == 0) {
            return "";
        }

        StringBuilder description = new StringBuilder();
        // journeyFilterLinesInclude selects the inclusive or exclusive wording; for example lines
        // ["1", "5"] end the text with "1,5".
        description.append(options.journeyFilterLinesInclude ? context.getString(R.string.haf_option_line_filter_inclusive) : context.getString(R.string.haf_option_line_filter_exclusive));
        description.append(" ");
        description.append(context.getString(R.string.haf_option_line_filter_label));
        description.append(" ");
        // The lines are joined with a comma and no space.
        description.append(AppUtils.joinWithSeparator(options.journeyFilterLines, ","));
        return description.toString();
    }
}
