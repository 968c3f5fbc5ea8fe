package b.a.v0.merge;

/**
 * Three-way merge contract. Ours is the target, theirs is merged into it, and base is their common
 * version. Implementations may return one of the inputs unchanged.
 */
public interface Merger<T> {

    /**
     * Merges two given objects into one.
     *
     * @param ours   the version of the object which is the target of the merge
     * @param theirs second version of the object that is merged into the first one
     * @param base   the common base version of both objects
     * @param deep   if false, only the given {@code ours} and {@code theirs} objects are merged as a whole
     * @return a merged version of the object. It is possible that one of the given objects is returned,
     * so the returned instance does not necessarily differ from the other ones.
     */
    T merge(T ours, T theirs, T base, boolean deep, ConflictPolicy featurePolicy);

    /**
     * Checks equality of two objects, including their subcomponents (lists, etc).
     *
     * @param ours   the version of the object which is the target of the merge
     * @param theirs second version of the object that is merged into the first one
     * @return true if the content of the two objects is considered the same when merged
     */
    boolean isEqual(T ours, T theirs);
}
