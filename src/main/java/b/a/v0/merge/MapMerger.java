/*
 * Merges two maps key by key, using a given value merger for each entry, or falls back to the base
 * class's whole-map three-way merge. Equality compares key sets and delegates value comparison to
 * the same value merger.
 */
package b.a.v0.merge;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapMerger<K, V> extends BaseMerger<Map<K, V>> {

    /**
     * Used both for merging single values and for comparing values in isEqual.
     */
    public final Merger<V> valueMerger;

    public MapMerger(Merger<V> valueMerger) {
        this.valueMerger = valueMerger;
    }

    @Override
    public Map<K, V> merge(Map<K, V> ours, Map<K, V> theirs, Map<K, V> base, boolean deep, ConflictPolicy policy) {
        // A deep merge needs both maps; if either is null, the whole maps are merged as values
        // instead.
        if (deep && ours != null && theirs != null) {
            Map<K, V> result = new HashMap<>();
            Set<K> keys = new HashSet<>(ours.keySet());
            keys.addAll(theirs.keySet());
            for (K key : keys) {
                // Keys from both maps are visited; a key missing from base, or a null base, passes
                // null as the base value, and nested merges are always deep.
                V merged = valueMerger.merge(ours.get(key), theirs.get(key), base == null ? null : base.get(key), true, policy);
                // A null merged value drops the key, so the result holds only non-null merged
                // values.
                if (merged != null) {
                    result.put(key, merged);
                }
            }
            return result;
        } else {
            // The whole-map merge uses this class's isEqual, so it never reaches the base class's
            // isEqual.
            return super.merge(ours, theirs, base, false, policy);
        }
    }

    @Override
    public boolean isEqual(Map<K, V> ours, Map<K, V> theirs) {
        if (ours == null) {
            return theirs == null;
        }
        if (theirs == null) {
            return false;
        }
        // Equal sizes plus every key of ours present in theirs means both maps have the same key
        // set.
        if (ours.size() != theirs.size()) {
            return false;
        }
        for (K k : ours.keySet()) {
            if (!theirs.containsKey(k) || !valueMerger.isEqual(ours.get(k), theirs.get(k))) {
                return false;
            }
        }
        return true;
    }
}
