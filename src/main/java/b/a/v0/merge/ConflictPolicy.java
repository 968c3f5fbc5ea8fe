package b.a.v0.merge;

/**
 * What should take precedence in case of a conflict.
 */
public enum ConflictPolicy {
    /**
     * Only consulted when ours and theirs both differ from the base and from each other.
     */
    TAKE_OURS, TAKE_THEIRS
}
