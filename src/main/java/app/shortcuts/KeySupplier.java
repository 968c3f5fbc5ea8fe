/*
 * Single-method callback that yields a key string when asked.
 */
package app.shortcuts;

public interface KeySupplier {
    String getKey();
}
