package app.data;

import java.util.Vector;

/**
 * A group of stop entries that can be expanded and whose entries can be replaced.
 */
public interface SectionList {

    /**
     * Returns the subgroup entries.
     *
     * @return the subgroup entries.
     */
    Vector<StopEntry> getEntries();

    /**
     * Returns whether this subgroup is expanded.
     *
     * @return whether this subgroup is expanded.
     */
    boolean isExpanded();

    /**
     * Sets the subgroup entries.
     *
     * @param entries the subgroup entries to set.
     */
    void setEntries(Vector<StopEntry> entries);

}
