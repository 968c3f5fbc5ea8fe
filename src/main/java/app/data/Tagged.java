package app.data;

/**
 * A marker interface.
 */
public interface Tagged {
}
