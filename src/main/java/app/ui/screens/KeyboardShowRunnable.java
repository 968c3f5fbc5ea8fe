/*
 * Runnable that focuses the owner fragment's input field and then asks the input method manager to
 * show the soft keyboard for it with SHOW_IMPLICIT.
 */
package app.ui.screens;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardShowRunnable implements Runnable {

    public final LocationSearchFragment owner;

    public KeyboardShowRunnable(LocationSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Focus is requested first so the field is the focused view when showSoftInput is called
        // for it.
        owner.inputField.requestFocus();
        Context context = owner.inputField.getContext();
        EditText inputField = owner.inputField;
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
