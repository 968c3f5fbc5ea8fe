/*
 * Builds a products label by sorting product options into selected (positives) and deselected
 * (negatives) names and collecting any other child labels as extras. The constructor fills these
 * lists at once through collectProducts, which recurses over groups via DescriptionFactory and
 * merges the lists of nested products descriptions. getLabel then writes a summary of the
 * products, omitted when not nested and the options match, followed by the extras joined with the
 * options divider.
 */
package b.a.v0.description;

import android.content.Context;

import app.util2.Labeled;
import app.request.RequestParams;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.request.options.model.BoolRequestOption;
import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiElement;
import de.talnolor.data.request.options.ui.OptionUiGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description of products options, collecting selected and deselected products.
 */
public class ProductsDescription implements Labeled {

    /**
     * Labels of options or product groups counted as selected, in child order.
     */
    public final List<String> positives;
    /**
     * Labels counted as deselected.
     */
    public final List<String> negatives;
    /**
     * Non-empty labels of non-products children, appended after the products text.
     */
    public final List<String> extras;
    public final Context context;
    public final OptionUiDefinition definition;
    public final RequestParams options;
    /**
     * Comes from the factory's selfDescribe flag and is forwarded to every nested create call.
     */
    public final boolean nested;

    public ProductsDescription(Context context, OptionUiDefinition definition, RequestParams options, boolean nested) {
        positives = new ArrayList<>();
        negatives = new ArrayList<>();
        extras = new ArrayList<>();
        this.context = context;
        this.definition = definition;
        this.options = options;
        this.nested = nested;
        // The lists are filled here, so getLabel only formats what is already collected.
        collectProducts();
    }

    @Override
    public String getLabel() {
        // When not nested and matches holds, only the extras are shown; they are still joined with
        // the divider.
        String productsText = !nested && matches(definition) ? "" : getProductsText();

        StringBuilder description = new StringBuilder(productsText);
        for (String e : extras) {
            if (description.length() > 0) {
                description.append(context.getString(R.string.haf_options_divider));
            }
            description.append(e);
        }

        return description.toString();
    }

    private String getProductsText() {
        // A single positive is named and several positives give the "all" text; a single negative
        // is named and several negatives give the "none" text.
        if (positives.isEmpty() && negatives.isEmpty()) {
            return "";
        } else if (negatives.isEmpty()) {
            if (positives.size() == 1) {
                return context.getString(R.string.haf_products_positive, positives.get(0));
            }
            return context.getString(R.string.haf_products_all);
        } else if (positives.isEmpty()) {
            if (negatives.size() == 1) {
                return context.getString(R.string.haf_products_negative, negatives.get(0));
            }
            return context.getString(R.string.haf_products_none);
        }

        // Mixed case: both lists are spelled out, the first name inside its template and the rest
        // appended with ", ".
        String positiveText = context.getString(R.string.haf_products_positive, positives.get(0));
        StringBuilder positive = new StringBuilder(positiveText);
        for (int i = 1; i < positives.size(); i++) {
            positive.append(", ").append(positives.get(i));
        }
        String negativeText = context.getString(R.string.haf_products_negative, negatives.get(0));
        StringBuilder negative = new StringBuilder(negativeText);
        for (int i = 1; i < negatives.size(); i++) {
            negative.append(", ").append(negatives.get(i));
        }
        // take the shorter one
        if (positive.length() < negative.length()) {
            return positive.toString();
        }
        // Equal lengths fall through to here, so a tie returns the negative text.
        return negative.toString();
    }

    private void collectProducts() {
        // A single boolean option counts as positive or negative by its value; a null value, or an
        // option of any other type, adds nothing.
        if (definition instanceof OptionUiElement) {
            String optionKey = ((OptionUiElement) definition).getOptionKey();
            RequestOption requestOption = options.getOptionMap().get(optionKey);
            if (requestOption instanceof BoolRequestOption) {
                Boolean option = (Boolean) options.getOption(optionKey, true);
                if (option != null) {
                    if (option) {
                        positives.add(OptionUiHelper.getLabel(context, definition));
                    } else {
                        negatives.add(OptionUiHelper.getLabel(context, definition));
                    }
                }
            }
        } else if (definition instanceof OptionUiGroup) {
            // Each child builds a fresh description, and with it its own collected lists, which
            // are then copied into this instance.
            for (OptionUiDefinition subDefinition : ((OptionUiGroup) definition).getChildren()) {
                Labeled description = DescriptionFactory.create(context, subDefinition, options, nested);
                if (description instanceof ProductsDescription) {
                    ProductsDescription subProductsDescription = (ProductsDescription) description;
                    positives.addAll(subProductsDescription.positives);
                    negatives.addAll(subProductsDescription.negatives);
                    extras.addAll(subProductsDescription.extras);
                } else {
                    String text = description.getLabel();
                    if (!text.isEmpty()) {
                        extras.add(text);
                    }
                }
            }
        } else if (definition.getType() == OptionUiDefinition.Type.PRODUCTS) {
            // product group names and bitfields come from the resource arrays
            int[] prodgroups = context.getResources().getIntArray(R.array.haf_prodgroups_default);
            String[] names = new String[prodgroups.length];
            String[] prodgroupNames = context.getResources().getStringArray(R.array.haf_prodgroup_names);
            for (int i = 0; i < prodgroups.length; i++) {
                names[i] = prodgroupNames[prodgroups[i]];
            }
            // The products string is parsed as a reversed binary number, and a group counts as
            // positive only when all of its bits are set there.
            int selectedProductBlacklist = AppUtils.parseBinaryReversed(options.getProducts());
            for (int i = 0; i < names.length; i++) {
                int[] bitfields = new int[prodgroups.length];
                int[] prodgroupBitfields = context.getResources().getIntArray(R.array.haf_prodgroup_bitfields);
                for (int j = 0; j < prodgroups.length; j++) {
                    bitfields[j] = prodgroupBitfields[prodgroups[j]];
                }
                int bitField = bitfields[i];

                // For example bitField 6 (0110) with parsed 7 (0111): 6 & 7 = 6, so positive; with
                // parsed 4 (0100), 6 & 4 = 4, so negative.
                if ((bitField & selectedProductBlacklist) == bitField) {
                    positives.add(names[i]);
                } else {
                    negatives.add(names[i]);
                }
            }
        }
    }

    /**
     * Decides whether the products text can be omitted: an element matches when its option lookup
     * with false returns null, and a group matches when every products child matches.
     */
    private boolean matches(OptionUiDefinition definition) {
        if (definition instanceof OptionUiElement) {
            return options.getOption(((OptionUiElement) definition).getOptionKey(), false) == null;
        } else if (definition instanceof OptionUiGroup) {
            OptionUiGroup group = (OptionUiGroup) definition;

            for (OptionUiDefinition element : group.getChildren()) {
                Labeled labeled = DescriptionFactory.create(context, element, options, nested);
                if (labeled instanceof ProductsDescription) {
                    ProductsDescription productsDescription = (ProductsDescription) labeled;
                    // Children that are not products descriptions never make a group fail.
                    if (!productsDescription.matches(element)) {
                        return false;
                    }
                }
            }
            // An empty group, or one with no products children, matches.
            return true;
        } else if (definition.getType() == OptionUiDefinition.Type.PRODUCTS) {
            // Matches when the products string equals onComplete()'s bits as a reversed binary string.
            return options.getProducts().equals(AppUtils.reverseBinaryString(options.onComplete()));
        }

        // Any other definition kind matches, so its products text is omitted when not nested.
        return true;
    }
}
