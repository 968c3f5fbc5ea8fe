/*
 * Refreshes the fragment's request helper when run, so the refresh can be handed to anything that
 * accepts a Runnable.
 */
package app.wellalin.ui;

public class UpdateRunnable implements Runnable {

    public final StationTableRequestFragment fragment;

    public UpdateRunnable(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestHelper.refresh();
    }
}
