package app.menu;

import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.PendingEntryChange;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Queues pending {@link PendingEntryChange}s and applies them to any given list of navigationEntries. When no more change is
 * queued, the list is sorted.
 *
 * @see PendingEntryChange
 * @see NavigationMenuEntry
 */
public class MenuChangeQueue {

    /**
     * Changes are applied in the order they were queued. For example, an add followed by a remove
     * of the same entry cancels out.
     */
    public final Queue<PendingEntryChange> pendingChanges = new LinkedList<>();

    /**
     * Applies all pending entry changes to the received list of menu entries. The list is sorted again after
     * all changes are applied.
     *
     * @param entries the list of entries to apply each pending change on
     */
    public void applyPendingChanges(List<NavigationMenuEntry> entries) {
        while (!pendingChanges.isEmpty()) {
            PendingEntryChange change = pendingChanges.poll();
            // Action 1 adds and 2 removes the first equal entry. Any other action is dequeued
            // without effect. Adding does not check for duplicates.
            switch (change.getChangeAction()) {
                case 1:
                    entries.add(change.getEntry());
                    break;
                case 2:
                    entries.remove(change.getEntry());
                    break;
                default:
                    break;
            }
        }
        // Sorting runs even when nothing was queued, so entries must always be mutually
        // comparable.
        Collections.sort(entries);
    }

}
