/*
 * Observes a boolean and, each time it arrives as true, sends a focus accessibility event from the
 * held view so accessibility services announce it; false and null do nothing.
 */
package app.ui.bind.live;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.lifecycle.Observer;

public final class AccessibilityAnnounceBinding implements Observer<Boolean> {

    public final View view;

    public AccessibilityAnnounceBinding(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(Boolean value) {
        if (value != null && value) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
