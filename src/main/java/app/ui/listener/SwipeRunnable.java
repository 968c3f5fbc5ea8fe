/*
 * Tells the layout's swipe listener, if any, about a swipe. It clears the notified flag after
 * every run, whether or not a listener is set.
 */
package app.ui.listener;

import de.talnolor.ui.view.HorizontalSwipeLayout;

public class SwipeRunnable implements Runnable {

    public final HorizontalSwipeLayout layout;


    public SwipeRunnable(HorizontalSwipeLayout layout) {
        this.layout = layout;
    }


    @Override
    public void run() {
        if (layout.swipeListener != null) {
            layout.swipeListener.onSwipe(layout);
        }
        layout.notified.set(false);
    }


}
