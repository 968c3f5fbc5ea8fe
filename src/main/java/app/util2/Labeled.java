package app.util2;

public interface Labeled {

    /**
     * Text used to display this object.
     */
    public String getLabel();

    /** The label under the name that the history views and summaries call. */
    public default String getText() {
        return getLabel();
    }

}
