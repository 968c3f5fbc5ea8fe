/*
 * Holds references to a list of KeyFlag entries and a set of Connection tags.
 */
package app.model2;

import java.util.List;
import java.util.Set;

public class FlagGroup {
    public final List<KeyFlag> entries;
    public final Set<Connection> tags;

    public FlagGroup(List<KeyFlag> entries, Set<Connection> tags) {
        this.entries = entries;
        this.tags = tags;
    }
}
