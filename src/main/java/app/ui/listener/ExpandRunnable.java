/*
 * Wraps a call to ExpandView.updateViews for one view so it can be handed on and run as a
 * Runnable.
 */
package app.ui.listener;

import de.talnolor.ui.view.ExpandView;

public class ExpandRunnable implements Runnable {

    public final ExpandView view;


    public ExpandRunnable(ExpandView view) {
        this.view = view;
    }


    @Override
    public void run() {
        ExpandView.updateViews(view);
    }
}
