package de.talnolor.app.menu.entries;

import android.app.PendingIntent;

/**
 * A menu entry that the user can pick: it fires its intent when it has one, else the menu
 * navigates to its tag.
 */
public interface ClickableMenuEntry {
    PendingIntent getOnClickIntent();

    boolean isClickable();
}
