/*
 * An image button that, once attached to a window, posts a task to its own message queue. The task
 * passes this button to the static refreshMode, so that call runs after the attach has completed.
 */
package de.talnolor.maps.view;

import androidx.appcompat.widget.AppCompatImageButton;

public class ModeImageButton extends AppCompatImageButton {

    public static void refreshMode(ModeImageButton button) {
        throw null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                ModeImageButton.refreshMode(ModeImageButton.this);
                throw null;
            }
        });
    }

    protected ModeImageButton() {
        super(null);
    }
}
