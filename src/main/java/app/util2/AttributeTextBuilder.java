package app.util2;

import android.content.Context;

import app.data.Attribute;

import java.util.Locale;

/**
 * The text and the icon name of one attribute of a journey: the icon is the drawable
 * "haf_attr_" + the attribute's name in lower case, the text is the attribute's text with each of
 * its placeholders replaced by its value (values hold placeholder and value pairs).
 */
public class AttributeTextBuilder {

    public final Context context;
    public final Attribute attribute;
    public final String iconName;

    public AttributeTextBuilder(Context context, Attribute attribute) {
        this.context = context;
        this.attribute = attribute;
        String name = attribute.getName();
        this.iconName = name != null ? "haf_attr_" + name.toLowerCase(Locale.ROOT) : null;
    }

    public String buildText() {
        String text = attribute.getText();
        if (text == null) {
            return "";
        }
        String[] values = attribute.getValues();
        if (values != null) {
            for (int i = 0; i + 1 < values.length; i += 2) {
                if (values[i] != null && values[i + 1] != null) {
                    text = text.replace(values[i], values[i + 1]);
                }
            }
        }
        return text;
    }
}
