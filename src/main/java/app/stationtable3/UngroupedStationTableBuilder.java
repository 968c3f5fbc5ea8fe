package app.stationtable3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.ConnectionInfo;
import app.data.DateTime;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the ungrouped row list: one row per journey in the board's order, and a date row before
 * each journey whose day differs from the row before (the first one only when it is not the
 * requested day). Header and footer are added as StationTableBuilder adds them.
 */
public class UngroupedStationTableBuilder extends StationTableListBase {

    public List<StationTableItem> items;

    public UngroupedStationTableBuilder(
            @NonNull Context context,
            @NonNull StationTableParams params,
            @Nullable StationTableHeader header,
            @Nullable StationTableFooter footer) {
        super(context, params, header, footer);
    }

    @Override
    public List<StationTableItem> buildItems(boolean isLoading) {
        items = new ArrayList<>();
        if (params.wellaLin == null) {
            return items;
        }
        boolean isDeparture = params.wellaLin.isDeparture();
        StationTableDescriber describer = new StationTableDescriber(context);
        JourneyTextFormatter dateFormatter = new JourneyTextFormatter(context);
        DateTime requested = params.wellaLin.getRequest() != null ? params.wellaLin.getRequest().requestTime : null;
        Location referenceLocation = params.wellaLin.getRequest() != null ? params.wellaLin.getRequest().startLocation : null;
        int lastDay = requested != null ? requested.getDosDays() : Integer.MIN_VALUE;

        for (ConnectionInfo entry : params.journeys) {
            DateTime day = entry.getDepartureDate();
            if (day != null && day.getDosDays() != lastDay) {
                items.add(new StationDateItem(dateFormatter, day));
                lastDay = day.getDosDays();
            }
            // The board icon marks entries at another stop than the requested one.
            boolean otherStop = referenceLocation != null && entry.getStop() != null && entry.getStop().getLocation() != null
                    && !referenceLocation.getName().equals(entry.getStop().getLocation().getName());
            items.add(new UngroupedEntry(describer, entry, isDeparture, isLoading, otherStop, 0, 0, 0));
        }

        if (!items.isEmpty()) {
            if (header != null && header.hasMessages()) {
                items.add(0, header);
            }
            if (footer != null) {
                items.add(footer);
            }
        }
        updateGroupFlags(items);
        return items;
    }

    /**
     * Requires buildItems to have assigned items first; the rows are updated in place.
     */
    @Override
    public List<StationTableItem> buildCollapsedItems(boolean isLoading) {
        for (StationTableItem item : items) {
            if (item instanceof StopEntryRow) {
                ((StopEntryRow) item).setSelected(isLoading);
            }
        }
        updateGroupFlags(items);
        return items;
    }
}
