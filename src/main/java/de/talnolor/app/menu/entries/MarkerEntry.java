/*
 * Adds a badge state and a highlight flag to a default drawer entry; both are final, so changes
 * come from the copying with-methods. The drawer adapter reads them when binding: highlighting
 * swaps in a highlight title color and icon, and the badge state picks the badge drawable and
 * visibility.
 */
package de.talnolor.app.menu.entries;

import android.app.PendingIntent;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MarkerEntry extends DefaultEntry {
    /**
     * The adapter's badge switch handles only these three values; any other int leaves the badge
     * view as it was.
     */
    public static final int BADGE_UNREAD = 1;
    public static final int BADGE_READ = 2;
    public static final int BADGE_OFF = 3;

    public final int badgeState;
    public final boolean highlighted;

    public MarkerEntry(String tag, int priority, int backgroundRes, int titleRes, int titleTextColorRes, int iconRes, PendingIntent onClickIntent, boolean clickable, int badgeState, boolean highlighted) {
        super(tag, priority, backgroundRes, titleRes, titleTextColorRes, iconRes, onClickIntent, clickable);
        this.badgeState = badgeState;
        this.highlighted = highlighted;
    }

    public int getBadgeState() {
        return badgeState;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Every other field is carried over unchanged, including the badge state.
     */
    public MarkerEntry withHighlighting(boolean highlighting) {
        return new MarkerEntry(tag, priority, backgroundRes, titleRes, titleTextColorRes, iconRes, onClickIntent, clickable, badgeState, highlighting);
    }

    /**
     * Returns a new entry with this badge state and leaves this one unchanged.
     */
    public MarkerEntry withBadgeState(int badgeState) {
        return new MarkerEntry(tag, priority, backgroundRes, titleRes, titleTextColorRes, iconRes, onClickIntent, clickable, badgeState, highlighted);
    }

    @IntDef(value = {
            BADGE_UNREAD,
            BADGE_READ,
            BADGE_OFF
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeState {
    }
}
