/*
 * Identifies an entry by an int type and a subclass-defined long hash; two keys match only when
 * both are equal.
 */
package app.history.key;

abstract public class BaseKey {
    public final int type;

    public BaseKey(int type) {
        this.type = type;
    }

    public boolean matches(BaseKey key) {
        return type == key.type && hashKey() == key.hashKey();
    }

    abstract public long hashKey();
}
