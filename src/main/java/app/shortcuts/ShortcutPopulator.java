/*
 * Fills a ShortcutInfo builder from a candidate and returns whether that builder should be used.
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;

import de.talnolor.shortcuts.ShortcutCandidate;

public interface ShortcutPopulator {
    boolean populate(Context context, ShortcutCandidate shortcutCandidate, ShortcutInfo.Builder builder);
}
