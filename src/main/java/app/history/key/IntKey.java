/*
 * Key with type 7 whose hash is the id alone, so sortOrder plays no part in matching.
 */
package app.history.key;

public class IntKey extends BaseKey {
    public int id;
    public int sortOrder;

    public IntKey(int id, int sortOrder) {
        super(7);
        this.id = id;
        this.sortOrder = sortOrder;
    }

    @Override
    public long hashKey() {
        return id;
    }
}
