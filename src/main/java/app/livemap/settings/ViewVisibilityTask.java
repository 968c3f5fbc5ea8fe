/*
 * When run, passes the view to the shared fade helper with true, but only while its alpha is
 * exactly zero.
 */
package app.livemap.settings;

import android.view.View;

import app.util2.ViewUtilsKt;

public final class ViewVisibilityTask implements Runnable {

    public final View view;

    public ViewVisibilityTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (this.view.getAlpha() == 0.0f) {
            ViewUtilsKt.animateFade(this.view, true);
        }
    }
}
