/*
 * Key with type 6 and a constant hash, so all instances match each other.
 */
package app.history.key;

public class FixedKey extends BaseKey {
    public FixedKey() {
        super(6);
    }

    @Override
    public long hashKey() {
        return 1917069454;
    }
}
