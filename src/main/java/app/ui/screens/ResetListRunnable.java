/*
 * Clears a NearbyLocationsFragment's results, shows the given text in its empty view and ends the
 * loading state.
 */
package app.ui.screens;

import java.util.Vector;

public class ResetListRunnable implements Runnable {
    public final NearbyLocationsFragment fragment;
    public final CharSequence text;

    public ResetListRunnable(NearbyLocationsFragment fragment, CharSequence text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        fragment.emptyView.setText(text);
        // The filter is applied to the new empty list before notifying, so the filtered view is
        // emptied too.
        fragment.adapter.locations = new Vector<>();
        fragment.adapter.applyFilter();
        fragment.adapter.notifyDataSetChanged();
        NearbyLocationsFragment.setLoading(fragment, false);
    }
}
