package b.a.v0.description;

import android.content.Context;

import app.util2.Labeled;
import app.request.RequestParams;

import de.talnolor.android.R;
import de.talnolor.data.request.options.ui.OptionUiElement;

/**
 * A generic description for a single mapped definition.
 */
public class OptionDescription implements Labeled {

    /**
     * Computed once in the constructor and returned unchanged by getLabel.
     */
    public final String text;

    public OptionDescription(Context context, OptionUiElement definition, RequestParams options) {
        // Called from the constructor, so overrides run before subclass fields are set. They may
        // rely only on their parameters.
        text = describeElement(context, definition, options);
    }

    /**
     * Load description text of a single mapped definition in the current {@code options} object.
     *
     * @return a text describing the selection the user made for the given single option, based on the current options object
     * This text is suited for a list item view or an inline text.
     */
    public String describeElement(Context context, OptionUiElement definition, RequestParams options) {
        Object value = options.getOption(definition.getOptionKey(), false);
        if (value == null) {
            //no action necessary
            return "";
        }
        // Subclasses format the value here. The base uses toString.
        String shortDescription = valueToString(context, value);

        String optionText = OptionUiHelper.getLabel(context, definition);
        // Combines the option label and the value text through the element format string.
        return context.getString(R.string.haf_options_description_element, optionText, shortDescription);
    }

    public String valueToString(Context context, Object value) {
        return value.toString();
    }

    @Override
    public String getLabel() {
        return text;
    }
}
