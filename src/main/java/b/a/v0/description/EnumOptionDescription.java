package b.a.v0.description;

import android.content.Context;

import app.request.RequestParams;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.request.options.model.EnumerableRequestOption;
import de.talnolor.data.request.options.ui.OptionUiElement;

/**
 * Description of a single mapped option.
 */
public class EnumOptionDescription extends OptionDescription {

    public EnumOptionDescription(Context context, OptionUiElement definition, RequestParams options) {
        super(context, definition, options);
    }

    /**
     * Load description text of a single mapped definition in the current {@code options} object.
     * If the selected value is not a valid {@code enum} value, the unaltered {@code toString()} description
     * of the value is returned.
     *
     * @param context    the context for accessing resources
     * @param definition definition for the single option
     * @param options    options object that should be partially described
     * @return a text describing the selection the user made for the given single option, based on the current options object
     * This text is suited for a list item view or an inline text.
     */
    @Override
    public String describeElement(Context context, OptionUiElement definition, RequestParams options) {
        Object value = options.getOption(definition.getOptionKey(), false);
        // An unset option describes as empty before any enum lookup.
        if (value == null) {
            return "";
        }

        EnumerableRequestOption option = OptionUiHelper.findEnumOption(options, definition.getOptionKey());
        // If the map holds no enumerable option, the generic value description is used instead.
        if (option == null) {
            return super.describeElement(context, definition, options);
        }

        // The raw toString stays when the ordinal is negative or has no value description. For
        // example, ordinal 3 with three descriptions keeps the raw text.
        String shortDescription = value.toString();
        int ordinal = option.getValueOrdinal(value);
        if (ordinal >= 0 && ordinal < definition.getValueDescriptions().length) {
            shortDescription = AppUtils.getStringResourceOr(context, definition.getValueDescriptions()[ordinal], shortDescription);
        }
        // The option name is placed before the value through the element format string.
        String optionText = AppUtils.getStringByName(context, definition.getNameId(), -1);
        return context.getString(R.string.haf_options_description_element, optionText, shortDescription);
    }
}
