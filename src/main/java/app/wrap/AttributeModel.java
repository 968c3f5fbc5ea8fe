package app.wrap;

import app.data.Attribute;

/**
 * An attribute read back from storage: its id, text and priority (-1 when not stored).
 */
public class AttributeModel implements Attribute {
    public final String id;
    public final String text;
    public final int priority;
    public final String[] values;

    public AttributeModel(String id, String text, int priority) {
        this(id, text, priority, (String[]) null);
    }

    /** With the values that the attribute's text placeholders take (placeholder, value, ...). */
    public AttributeModel(String id, String text, int priority, String... values) {
        this.id = id;
        this.text = text;
        this.priority = priority;
        this.values = values;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getName() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String[] getValues() {
        if (values != null) {
            return values;
        }
        return text != null ? new String[]{text} : new String[0];
    }
}
