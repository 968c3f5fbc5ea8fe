package de.talnolor.app.menu;

import app.config.AppConfig;

import de.talnolor.app.menu.entries.ExpandableEntry;
import de.talnolor.app.menu.entries.MarkerEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;

import java.util.List;

/**
 * This class applies updates to the push entries of the navigation menu.
 */
public class PushEntryUpdater {

    public final UpdateFunction updateFunction;

    /**
     * Flags are read once, at class load. Badges default to on and highlighting to off.
     */
    public static final boolean badgeEnabled = AppConfig.AppSettings.FeatureFlags.isEnabled("PUSH_DRAWER_BADGE", true);
    public static final boolean highlightEnabled = AppConfig.AppSettings.FeatureFlags.isEnabled("PUSH_DRAWER_HIGHLIGHT", false);

    public interface UpdateFunction {
        MarkerEntry apply(MarkerEntry input, boolean hasPushes, boolean hasHighlighted);
    }

    public PushEntryUpdater(UpdateFunction updateFunction) {
        this.updateFunction = updateFunction;
    }

    public static PushEntryUpdater getBadgeUpdater() {
        return new PushEntryUpdater((input, hasPushes, hasHighlighted) -> {
            // Highlighted pushes take precedence over plain pushes. 3 is used when badges are off
            // or neither applies.
            int badgeState = 3;
            if (badgeEnabled && hasHighlighted) {
                badgeState = 1;
            } else if (badgeEnabled && hasPushes) {
                badgeState = 2;
            }
            // The returned entry replaces the original in the list, not the input itself.
            return input.withBadgeState(badgeState);
        });
    }

    public static PushEntryUpdater getHighlightUpdater() {
        return new PushEntryUpdater((input, hasPushes, hasHighlighted) -> input.withHighlighting(highlightEnabled && hasHighlighted));
    }

    /**
     * Applies the update function to all push marker entries, including those nested in expandable entries.
     *
     * @param hasPushes      Whether pushes are present.
     * @param hasHighlighted Whether highlighted pushes are present.
     * @param menuItems      The List of menu items to update in place.
     */
    public final void applyUpdates(boolean hasPushes, boolean hasHighlighted, List menuItems) {
        for (Object item : menuItems) {
            // Marker entries must have a non-null tag. Only those tagged "push" are replaced.
            if (item instanceof MarkerEntry && ((MarkerEntry) item).getTag().equals("push")) {
                var replacement = updateFunction.apply((MarkerEntry) item, hasPushes, hasHighlighted);
                // set keeps the list size unchanged during iteration. The list must support set.
                menuItems.set(menuItems.indexOf(item), replacement);
            }
            // otherwise traverse inner items
            if (item instanceof ExpandableEntry) {
                var innerEntries = ((ExpandableEntry) item).getChildren();
                // Recursion updates the child list in place, so it must be modifiable.
                applyUpdates(hasPushes, hasHighlighted, innerEntries);
                // updateChildren's result replaces the expandable entry in this list.
                var replacement = ((ExpandableEntry) item).updateChildren(innerEntries);
                menuItems.set(menuItems.indexOf(item), replacement);
            }
        }
    }

    /**
     * Typed entry point. The work is done on the raw list above.
     */
    public void updateEntries(boolean hasPushes, boolean hasHighlighted, List<NavigationMenuEntry> menuItems) {
        applyUpdates(hasPushes, hasHighlighted, menuItems);
    }
}
