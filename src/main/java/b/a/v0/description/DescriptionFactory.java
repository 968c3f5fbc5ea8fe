package b.a.v0.description;

import android.content.Context;

import app.util2.Labeled;
import app.request.RequestParams;

import de.talnolor.data.request.options.model.BoolRequestOption;
import de.talnolor.data.request.options.model.IntRequestOption;
import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiElement;
import de.talnolor.data.request.options.ui.OptionUiGroup;

public class DescriptionFactory {

    /**
     * Returns an object that can convert a single snippet of a parameter {@code object} (identified by {@code definition}) into a text.
     *
     * @param selfDescribe passed on to nested descriptions; if false, a products description omits the products text
     *                     while its options match their defaults
     * @return an instance describing the part of the request associated with {@code definition}
     * or a dummy instance containing an empty {@code text}
     */
    public static Labeled create(Context context, OptionUiDefinition definition, RequestParams options, boolean selfDescribe) {
        // An EMPTY provider or null options return before isActive is asked, since isActive
        // receives the options.
        if (definition.getDescriptionProvider() == OptionUiDefinition.DescriptionProviderType.EMPTY || options == null) {
            return EMPTY;
        }

        // Inactive definitions contribute no text.
        if (!definition.isActive(options)) {
            return EMPTY;
        }

        // delegate creation if the DescriptionProvider is given
        if (definition.getDescriptionProvider() == OptionUiDefinition.DescriptionProviderType.PRODUCTS) {
            // The PRODUCTS provider is checked before the type, so it applies to any definition
            // type, ELEMENT included.
            return new ProductsDescription(context, definition, options, selfDescribe);
        }

        switch (definition.getType()) {
            case OPTION:
                OptionUiElement optionUiDefinition = (OptionUiElement) definition;
                RequestOption option = options.getOptionMap().get(optionUiDefinition.getOptionKey());
                // An element whose key has no option in the map gives no text.
                if (option == null) {
                    // no option provided for current option definition
                    return EMPTY;
                }
                // Order matters. Boolean comes first, then enum, then int, so an IntRequestOption
                // that reports isEnum gets the enum description.
                if (option instanceof BoolRequestOption) {
                    return new BoolOptionDescription(context, optionUiDefinition, options);
                }
                if (option.isEnum()) {
                    return new EnumOptionDescription(context, optionUiDefinition, options);
                }
                if (option instanceof IntRequestOption) {
                    OptionUiDefinition.DescriptionProviderType provider = definition.getDescriptionProvider();
                    // The DURATION provider only has an effect on int options. Other ints are
                    // shown as distances.
                    if (provider == OptionUiDefinition.DescriptionProviderType.DURATION) {
                        return new DurationOptionDescription(context, optionUiDefinition, options);
                    }
                    return new IntOptionDescription(context, optionUiDefinition, options);
                }
                // Any other option type falls back to its value's toString.
                return new OptionDescription(context, optionUiDefinition, options);
            case GROUP:
                // selfDescribe is passed as the group's isDisabled argument and reaches every
                // child.
                return new GroupDescription(context, (OptionUiGroup) definition, options, selfDescribe);
            case PRODUCTS:
                return new ProductsDescription(context, definition, options, selfDescribe);
            case VIA:
                return new ViaDescription(context, options);
            case ANTI_VIA:
                return new AntiViaDescription(context, options);
            case LINE_FILTER:
                return new LineFilterDescription(context, options);
            case DIRECTION:
                return new DirectionDescription(context, options);
            default:
                return EMPTY;
        }
    }

    /**
     * Shared description with empty text. Callers treat empty labels as nothing to show.
     */
    public static Labeled EMPTY = () -> "";

}
