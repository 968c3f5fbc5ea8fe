/*
 * Tells DiffUtil how an old and a new list of navigation entries differ, so that it can compute
 * the changes between them. Item identity is decided by equals, while content sameness is decided
 * by reference identity.
 */
package app.menu.drawer;

import androidx.recyclerview.widget.DiffUtil;

import de.talnolor.app.menu.entries.NavigationMenuEntry;

import java.util.List;

/**
 * Simple {@link DiffUtil.Callback} comparing an old and a new list of navigation entries.
 */
public class DrawerEntryDiffCallback extends DiffUtil.Callback {

    public final List<NavigationMenuEntry> oldList;
    public final List<NavigationMenuEntry> newList;

    public DrawerEntryDiffCallback(List<NavigationMenuEntry> oldList, List<NavigationMenuEntry> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items match when equals holds, so a new instance equal to an old entry counts as the
        // same item, kept or moved.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents match only when both positions hold the very same object, so an equal but new
        // instance is reported as changed and gets rebound.
        return oldList.get(oldItemPosition) == newList.get(newItemPosition);
    }

}
