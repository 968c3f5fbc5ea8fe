/*
 * Formats an integer option as a short duration text, plugged into the generic description through
 * valueToString.
 */
package b.a.v0.description;

import android.content.Context;

import app.util2.TextLength;
import app.request.RequestParams;
import app.util.AppUtils;

import de.talnolor.data.request.options.ui.OptionUiElement;

public class DurationOptionDescription extends OptionDescription {

    public DurationOptionDescription(Context context, OptionUiElement definition, RequestParams options) {
        super(context, definition, options);
    }

    @Override
    public String valueToString(Context context, Object o) {
        // The value must be an Integer for this unboxing cast; the factory picks this class only
        // for IntRequestOption with the DURATION provider.
        return AppUtils.formatDurationText(context, (int) o, TextLength.SHORT);
    }
}
