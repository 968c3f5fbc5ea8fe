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


    /**
     * Fills the dynamic shortcut of a candidate of this kind: the candidate's name as label, the
     * station or connection icon, and ShortcutTarget's intent that opens the request and starts
     * it, carrying the candidate's key and type. A station board or connection candidate holds
     * its request in the payload (ShortcutCreator saves request.toQueryString()); a
     * take-me-there candidate is the stored item with that id, searched from the current
     * position. False when the request or the item is gone, so no shortcut is built.
     */
    public boolean populate(android.content.Context context, ShortcutCandidate candidate, android.content.pm.ShortcutInfo.Builder builder) {
        app.shortcuts.ShortcutTarget target;
        String label = candidate.getKey();
        switch (this) {
            case STATION_TABLE: {
                app.search.online.WellaLinRequest request = app.request.RequestParams.deserialize(app.search.online.WellaLinRequest.class, candidate.payload);
                if (request == null || request.startLocation == null) {
                    return false;
                }
                target = new app.shortcuts.ShortcutTarget(request);
                break;
            }
            case CONNECTION: {
                app.connection.request.JourneyRequest request = app.request.RequestParams.deserialize(app.connection.request.JourneyRequest.class, candidate.payload);
                if (request == null || request.target == null) {
                    return false;
                }
                target = new app.shortcuts.ShortcutTarget(request);
                break;
            }
            default: {
                RalneVikItem item = null;
                for (RalneVikItem stored : de.talnolor.data.ralnevik.RalneVikStore.getInstance().getAll()) {
                    if (String.valueOf(stored.getId()).equals(candidate.getKey())) {
                        item = stored;
                    }
                }
                if (item == null || item.getLocation() == null) {
                    return false;
                }
                de.talnolor.data.Location here = new de.talnolor.data.Location(context.getString(de.talnolor.android.R.string.haf_current_position));
                here.setType(98);
                target = new app.shortcuts.ShortcutTarget(new app.connection.request.JourneyRequest(here, item.getLocation(), null));
                label = item.getName();
                break;
            }
        }
        if (label == null || label.isEmpty()) {
            return false;
        }
        target.shortcutKey = candidate.getKey();
        target.shortcutType = name();
        target.startSearch = true;
        builder.setShortLabel(label)
                .setIcon(android.graphics.drawable.Icon.createWithResource(context, target.sourceType == 2
                        ? de.talnolor.android.R.mipmap.haf_icon_connection : de.talnolor.android.R.mipmap.haf_icon_station))
                .setIntent(target.toIntent(context));
        return true;
    }

}
