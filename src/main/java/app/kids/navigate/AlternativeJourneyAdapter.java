/*
 * Binds one row per trip in the given list into the alternative-journey item layout. Each row
 * shows the trip name and its destination, with the arrow only when a destination exists, and a
 * bottom divider on every row except the last.
 */
package app.kids.navigate;

import android.view.View;
import android.widget.TextView;

import app.data.Trip;
import app.list.binding.LayoutAdapter;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.util.List;

/**
 * List adapter showing the line and direction of alternative journeys.
 */
public class AlternativeJourneyAdapter extends LayoutAdapter {

    public final List<Trip> journeys;

    public AlternativeJourneyAdapter(List<Trip> journeys) {
        super(R.layout.haf_view_alternative_journey_item);
        this.journeys = journeys;
    }

    @Override
    public void bindItem(View view, int position) {
        Trip journey = journeys.get(position);
        // The last row, at position size - 1, hides its divider. With three trips, rows 0 and 1
        // show it and row 2 hides it.
        boolean isBottomDividerVisible = position < journeys.size() - 1;

        TextView lineName = view.findViewById(R.id.text_line_name);
        TextView directionText = view.findViewById(R.id.text_direction);
        View arrowIcon = view.findViewById(R.id.text_arrow);
        View divider = view.findViewById(R.id.divider_bottom);

        ViewUtilsKt.setTextSafe(lineName, journey.getName());
        ViewUtilsKt.setVisibleOrGoneCompat(arrowIcon, journey.getDestination() != null);
        ViewUtilsKt.setPlainText(directionText, journey.getDestination());
        ViewUtilsKt.setVisibleOrGoneCompat(divider, isBottomDividerVisible);
    }

    @Override
    public int getItemCount() {
        return journeys.size();
    }
}
