/*
 * Subclass of the grouped station table entry that swaps in a HomeNearbyJourneyInfo view model and
 * supplies no journey message adapter.
 */
package de.talnolor.ui.stationtable.view;

import android.content.Context;
import android.util.AttributeSet;

import app.data.ConnectionInfo;
import app.journeyinfo.HomeNearbyJourneyInfo;
import app.journeyinfo.JourneyInfo;
import app.connection.details.ViewListAdapter;

/**
 * Compact variant of {@link StationTableEntryGroupedView} that shows no journey messages.
 */
public class StationTableEntryGroupedCompactView extends StationTableEntryGroupedView {
    public StationTableEntryGroupedCompactView(Context context) {
        super(context);
    }

    public StationTableEntryGroupedCompactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationTableEntryGroupedCompactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public JourneyInfo createViewModel() {
        return new HomeNearbyJourneyInfo(getContext());
    }

    @Override
    public ViewListAdapter createJourneyAdapter(final ConnectionInfo connectionInfo) {
        // Returning null leaves the adapter size at 0 in updateViews, so the upper message list
        // and its divider are hidden and the accessibility label is cleared.
        return null;
    }
}
