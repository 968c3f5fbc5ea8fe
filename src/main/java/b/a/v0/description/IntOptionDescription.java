/*
 * Formats an integer option as a distance text, for IntRequestOption values whose definition has
 * no DURATION provider.
 */
package b.a.v0.description;

import android.content.Context;

import app.request.RequestParams;
import app.util.AppUtils;

import de.talnolor.data.request.options.ui.OptionUiElement;

public class IntOptionDescription extends OptionDescription {

    public IntOptionDescription(Context context, OptionUiElement definition, RequestParams options) {
        super(context, definition, options);
    }

    @Override
    public String valueToString(Context context, Object o) {
        // Unboxing cast: the option value must be an Integer.
        return AppUtils.formatDistance(context, (int) o);
    }
}
