/*
 * Requires of its implementations only a name string.
 */
package app.data;

public interface Named {
    String getName();
}
