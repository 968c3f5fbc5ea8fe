package de.talnolor.shortcuts;

import de.talnolor.data.ralnevik.RalneVikItem;

/**
 * The kinds of app shortcut candidates; Room stores the constant's name in the type column.
 */
public enum ShortcutType {
    TAKE_ME_THERE,
    STATION_TABLE,
    CONNECTION;

    /**
     * Take-me-there candidates are keyed by the item's id.
     */
    public static String keyOf(RalneVikItem item) {
        return item == null ? null : String.valueOf(item.getId());
    }
}
