package app.util2;

public interface Labeled {

    /**
     * Text used to display this object.
     */
    public String getLabel();

}
