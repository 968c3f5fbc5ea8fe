/*
 * Shows or hides the first-connection button with the flag given at construction. The controller's
 * listener posts it to the main thread, where view changes must happen.
 */
package app.ui.expand;

import app.util2.ViewUtilsKt;

public class FirstButtonVisibilityRunnable
implements Runnable {
    public final boolean visible;
    public final ConnectionExpandContent expandContent;

    public FirstButtonVisibilityRunnable(ConnectionExpandContent connectionExpandContent, boolean visible) {
        this.expandContent = connectionExpandContent;
        this.visible = visible;
    }

    @Override
    public void run() {
        ViewUtilsKt.setVisibleOrGoneCompat(this.expandContent.firstButton, this.visible);
    }
}
