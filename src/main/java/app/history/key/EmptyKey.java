/*
 * Key with type 0 and hash 0, so every EmptyKey matches every other EmptyKey.
 */
package app.history.key;

public class EmptyKey extends BaseKey {
    protected EmptyKey() {
        super(0);
    }

    @Override
    public long hashKey() {
        return 0;
    }
}
