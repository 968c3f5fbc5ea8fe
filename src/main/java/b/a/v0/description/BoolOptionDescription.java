/*
 * Describes a boolean option by picking a string resource from the definition's value
 * descriptions: index 1 for true and index 0 for false.
 */
package b.a.v0.description;

import android.content.Context;

import app.request.RequestParams;
import app.util.AppUtils;

import de.talnolor.data.request.options.ui.OptionUiElement;

public class BoolOptionDescription extends OptionDescription {
    public BoolOptionDescription(Context context, OptionUiElement definition, RequestParams options) {
        super(context, definition, options);
    }

    @Override
    public String describeElement(Context context, OptionUiElement definition, RequestParams options) {
        Object o = options.getOption(definition.getOptionKey(), false);

        // A missing (null) or non-Boolean value gives an empty description.
        if (!(o instanceof Boolean)) {
            return "";
        }

        Boolean value = (Boolean) o;
        // For true with descriptions [off, on] the result is "on"; with only [off], true falls
        // back to the name id; false with no descriptions gives null, which resolves to the ""
        // fallback below.
        String stringId = value
                ? definition.getValueDescriptions() == null || definition.getValueDescriptions().length <= 1 ? definition.getNameId() : definition.getValueDescriptions()[1]
                : definition.getValueDescriptions() == null || definition.getValueDescriptions().length <= 0 ? null : definition.getValueDescriptions()[0];
        return AppUtils.getStringResourceOr(context, stringId, "");
    }
}
