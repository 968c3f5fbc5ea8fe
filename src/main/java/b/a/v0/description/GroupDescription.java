/*
 * Joins the labels of a group's children, each built by DescriptionFactory, into one text computed
 * once in the constructor. Children with empty labels are left out, so the divider appears only
 * between non-empty parts.
 */
package b.a.v0.description;

import android.content.Context;

import app.util2.Labeled;
import app.request.RequestParams;

import de.talnolor.android.R;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiGroup;

/**
 * Description of a group of options, joining the descriptions of its children.
 */
public class GroupDescription implements Labeled {

    public final String text;

    public GroupDescription(Context context, OptionUiGroup definition, RequestParams options, boolean isDisabled) {
        StringBuilder description = new StringBuilder();

        for (OptionUiDefinition subDefinition : definition.getChildren()) {
            // isDisabled is passed on as the factory's selfDescribe argument, so nested products
            // descriptions follow the same rule.
            Labeled elementDescription = DescriptionFactory.create(context, subDefinition, options, isDisabled);

            String elementText = elementDescription.getLabel();
            // Skipping empty texts here keeps dividers from doubling or trailing.
            if (elementText.isEmpty()) {
                continue;
            }

            if (description.length() > 0) {
                description.append(getDivider(context));
            }
            description.append(elementText);
        }

        text = description.toString();
    }

    public static String getDivider(Context context) {
        return context.getString(R.string.haf_options_divider);
    }

    @Override
    public String getLabel() {
        return text;
    }

}
