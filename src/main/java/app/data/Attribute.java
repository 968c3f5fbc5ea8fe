package app.data;

/**
 * Named attribute with priority, text and an array of values.
 */
public interface Attribute {
    public int getPriority();
    public String getName();
    public String getText();
    public String[] getValues();

    /** Id of the attribute: its name. */
    default String getId() {
        return getName();
    }
}
