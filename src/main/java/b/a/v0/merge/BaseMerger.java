package b.a.v0.merge;

public class BaseMerger<T> implements Merger<T> {

    /**
     * Takes the changed version compared to {@code base}; on a conflict the given policy decides.
     */
    @Override
    public T merge(T ours, T theirs, T base, boolean deep, ConflictPolicy policy) {
        // Checked first, so identical sides never reach the policy, even when both differ from
        // base.
        if (isEqual(ours, theirs)) {
            return ours;
        }
        if (isEqual(ours, base)) {
            // Only theirs changed relative to base, so their change wins without a conflict.
            return theirs;
        }
        if (isEqual(theirs, base)) {
            // Only ours changed, so it wins without a conflict.
            return ours;
        }
        // Both sides changed differently. A null policy throws NullPointerException here.
        switch (policy) {
            case TAKE_THEIRS:
                return theirs;
            case TAKE_OURS:
            default:
                return ours;
        }
    }

    /**
     * Checks equality of two objects, including their subcomponents (lists, etc).
     *
     * @param ours   the version of the object which is the target of the merge
     * @param theirs second version of the object that is merged into the first one
     * @return true if the content of the two objects is considered the same when merged
     */
    @Override
    public boolean isEqual(T ours, T theirs) {
        throw null; //unable to check equality automatically
    }
}
