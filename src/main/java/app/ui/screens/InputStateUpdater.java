/*
 * Runnable that syncs the owner fragment's voice and clear buttons with its input text: the voice
 * button shows only for empty input when speech recognition is available, and the clear button
 * takes its place otherwise.
 */
package app.ui.screens;

import android.view.View;

import app.util2.ViewUtilsKt;

public class InputStateUpdater implements Runnable {

    public final LocationSearchFragment owner;

    public InputStateUpdater(LocationSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LocationSearchFragment fragment = owner;
        if (fragment.inputField != null) {
            ViewUtilsKt.setVisibleOrGoneCompat(fragment.voiceButton, LocationSearchFragment.hasSpeechRecognizer(fragment) &&
                    owner.inputField.getText().length() == 0);
        }
        if (fragment.clearButton != null) {
            // Example: text "abc" hides the voice button, so clear is visible and enabled; empty
            // text without a recognizer leaves clear visible but disabled.
            if (fragment.voiceButton != null && fragment.voiceButton.getVisibility() == View.VISIBLE) {
                owner.clearButton.setVisibility(View.GONE);
            } else {
                owner.clearButton.setVisibility(View.VISIBLE);
                fragment.clearButton.setEnabled(fragment.inputField.getText().length() > 0);
            }
        }
    }
}
