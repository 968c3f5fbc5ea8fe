/*
 * A station table row that shows an aggregated group of journeys through a JourneyInfo. Selection
 * is forwarded to that JourneyInfo as its real-time flag. bind swaps in a fresh copy of the
 * JourneyInfo, so later changes reach only the copy.
 */
package app.stationtable3;

import app.data.ConnectionInfo;
import app.data.DateTime;
import app.journeyinfo.JourneyInfo;
import app.util.AppUtils;

import de.talnolor.android.R;

import java.util.ArrayList;

public class GroupedEntry extends StopEntryRow {

    /**
     * Replaced by bind with a new instance, so any holder of the previous object keeps the old
     * state.
     */
    public JourneyInfo builder;

    public GroupedEntry(StationTableDescriber describer, ConnectionInfo info, JourneyInfo builder) {
        // Direction, real-time and board-icon flags are read once from the JourneyInfo and passed
        // to the base row.
        super(describer, info, builder.isDeparture(), builder.isRealTime(), builder.isBoardIconShown());
        this.builder = builder;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // The selected state is also stored on the JourneyInfo as its real-time flag.
        builder.setRealTime(selected);
    }

    @Override
    public void bind() {
        JourneyInfo source = builder;

        JourneyInfo info = new JourneyInfo(source.context);
        // Journeys are copied into a new list, so later changes to the source list do not reach
        // the copy.
        info.setJourneys(new ArrayList<>(source.journeys));
        info.selectedIndex = source.selectedIndex;
        info.setRealTime(source.realTime);
        info.departure = source.departure;
        info.label = source.label;
        info.maxIconHeight = source.maxIconHeight;
        // A non-null DateTime is wrapped in a new DateTime; null stays null.
        info.searchParams = source.searchParams != null ? new DateTime(source.searchParams) : null;
        info.boardIcon = source.boardIcon;
        // The selected index is recomputed from the copied journeys for the current direction and
        // replaces the value copied from the source.
        info.selectedIndex = AppUtils.findFirstAvailableIndex(new ArrayList<>(info.journeys), info.departure);

        builder = info;
    }

    @Override
    public int layoutId() {
        return R.layout.haf_view_stationtable_entry_grouped_view;
    }
}
