/*
 * Contract for a toggle whose enabled state can be read, set and applied.
 */
package app.settings;

import android.content.Context;

public interface ShortcutToggle {
    void updateState(Context context, boolean enabled);

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
