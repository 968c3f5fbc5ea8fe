/*
 * Sends one tracking event with a fixed name each time an item of the custom list is clicked,
 * whichever item or position it is.
 */
package app.stationtable2;

import android.view.View;
import android.view.ViewGroup;

import de.talnolor.location.stationtable.StationTableOverviewOptions;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.CustomListView;

public class SmartFilterClickListener implements CustomListView.ItemClickListener {

    public SmartFilterClickListener(StationTableOverviewOptions overview) {
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int i) {
        Webbug.trackEvent("wellalin-overview-smartfilter-pressed");
    }
}
