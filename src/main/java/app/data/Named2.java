package app.data;

/**
 * Anything that supplies a name.
 */
public interface Named2 {
    String getName();
}
