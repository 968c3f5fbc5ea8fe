package app.map.signet;

/**
 * This defines all methods a Scale Source provides
 */
public interface ScaleSource {

    /**
     * Returns the Scale Value
     *
     * @return The Scale Value
     */
    float getScale();

}
