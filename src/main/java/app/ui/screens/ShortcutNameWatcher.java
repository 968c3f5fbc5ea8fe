package app.ui.screens;

import android.text.Editable;

import app.util2.SimpleTextWatcher;

/**
 * Enables the shortcut editor's add button only while the name is not empty, since an empty name
 * would give the shortcut an empty label.
 */
public class ShortcutNameWatcher extends SimpleTextWatcher {
    public final ShortcutEditorScreen screen;

    public ShortcutNameWatcher(ShortcutEditorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (screen.addButton != null) {
            screen.addButton.setEnabled(s.length() != 0);
        }
    }
}
