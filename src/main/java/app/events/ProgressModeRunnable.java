/*
 * Runnable that switches an event adapter's header between progress and message mode; the load
 * task posts it to the main looper.
 */
package app.events;

public class ProgressModeRunnable implements Runnable {
    public final EventListAdapter owner;
    public final boolean progressMode;

    public ProgressModeRunnable(EventListAdapter owner, boolean progressMode) {
        this.owner = owner;
        this.progressMode = progressMode;
    }

    @Override
    public void run() {
        owner.emptyView.setProgressMode(progressMode);
    }
}
