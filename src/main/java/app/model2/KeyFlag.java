/*
 * Pairs a string key with its enabled flag.
 */
package app.model2;

public class KeyFlag {
    public final String key;
    public final boolean enabled;

    public KeyFlag(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }
}
