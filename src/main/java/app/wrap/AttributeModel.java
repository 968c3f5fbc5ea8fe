package app.wrap;

import app.data.Attribute;

/**
 * An attribute read back from storage: its id, text and priority (-1 when not stored).
 */
public class AttributeModel implements Attribute {
    public final String id;
    public final String text;
    public final int priority;

    public AttributeModel(String id, String text, int priority) {
        this.id = id;
        this.text = text;
        this.priority = priority;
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
        return text != null ? new String[]{text} : new String[0];
    }
}
