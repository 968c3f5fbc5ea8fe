/*
 * Runnable that invalidates a PerlView when run, so a redraw can be handed off as a task.
 */
package app.perl.view.render;

import de.talnolor.ui.view.perl.PerlView;

public class InvalidateRunnable implements Runnable {
    public final PerlView view;

    public InvalidateRunnable(PerlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
