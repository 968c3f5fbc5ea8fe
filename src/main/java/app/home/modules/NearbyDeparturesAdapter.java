/*
 * Lists grouped departures in an AdapterView. setJourneys copies a station board result, groups
 * its journeys by the selected product-group bitfields, merges and sorts the groups and rebuilds
 * visibleIndices; getCount, getItem and getView map each position through that list into groups.
 * productFilter and maxCount are read when the indices are rebuilt, but getCount also caps by
 * maxCount, so a lower limit applies at once.
 */
package app.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.hci.BooleanOrderComparator;
import app.hci.EntryAggregation;
import app.hci.HciUtils;
import app.util.AppUtils;
import app.util2.ProductGroups;

import com.google.android.flexbox.FlexboxLayout;

import de.talnolor.android.R;
import de.talnolor.ui.stationtable.view.StationTableEntryGroupedCompactView;
import de.talnolor.ui.stationtable.view.StationTableEntryGroupedView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NearbyDeparturesAdapter extends BaseAdapter {
    /**
     * Bitmask matched against the product mask of each group's first entry.
     */
    public int productFilter;
    /**
     * No limit by default.
     */
    public int maxCount = Integer.MAX_VALUE;
    public List<ConnectionInfo> journeys = new ArrayList<>();
    public List<EntryAggregation> groups = new ArrayList<>();
    /**
     * Indices into groups, in sorted order, of the rows currently shown.
     */
    public List<Integer> visibleIndices = new ArrayList<>();
    public Context context;
    public boolean departure;
    public ProductGroups productGroups;

    public NearbyDeparturesAdapter(Context context, boolean departure) {
        this.context = context;
        this.departure = departure;
        productGroups = new ProductGroups(context, R.array.haf_prodgroups_nearby_departures);
    }

    /**
     * A null list clears journeys and groups. Otherwise the groups from every product group are
     * merged into one list and sorted (by line, then time) before filtering.
     */
    public synchronized void setJourneys(StationBoardResult journeyList) {
        journeys.clear();
        groups.clear();
        if (journeyList != null) {
            for (int i = 0; i < journeyList.size(); i++) {
                journeys.add(journeyList.get(i));
            }
            // Each map value is a list of groups; the lists are concatenated so the sort below
            // orders groups across product groups.
            for (Map.Entry entry : HciUtils.groupByFlags(productGroups.selectedBitfields(), journeys, null).entrySet()) {
                for (int i = 0; i < ((List) entry.getValue()).size(); i++) {
                    ((List) groups).add(((List) entry.getValue()).get(i));
                }
            }
            Collections.sort(groups, new BooleanOrderComparator(true));
        }
        // The indices must be rebuilt before notifying, since getCount and getView read them.
        updateVisibleIndices();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The min applies a limit set after the last rebuild: 10 indices with maxCount 3 give 3
        // rows.
        return Math.min(visibleIndices.size(), maxCount);
    }

    @Override
    public Object getItem(int position) {
        return groups.get(visibleIndices.get(position).intValue());
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(this.context)
                    .inflate(R.layout.haf_view_stationtable_entry_grouped_compact_view, parent, false);
        }
        int groupIndex = visibleIndices.get(position).intValue();
        // The row is configured only if its root view is the compact grouped view.
        if (view instanceof StationTableEntryGroupedCompactView) {
            StationTableEntryGroupedView entryView = (StationTableEntryGroupedCompactView) view;
            List<ConnectionInfo> entries = groups.get(groupIndex).entries;
            // A departure board; the flag given to the constructor shows real-time (countdown)
            // times; the first boardable journey is the selected one, and the list is today's.
            entryView.setEntries(entries, true, departure, AppUtils.findFirstAvailableIndex(entries, true), null, false);
            FlexboxLayout lineContainer = (FlexboxLayout) view.findViewById(R.id.text_line_container);
            if (lineContainer != null) {
                // 0 is FlexWrap NOWRAP, keeping the container's children on a single row.
                lineContainer.setFlexWrap(0);
            }
        }
        return view;
    }

    /**
     * Collects the indices of the groups matching the product filter (0 matches all), up to the maximum count.
     */
    public final void updateVisibleIndices() {
        visibleIndices.clear();
        for (int i = 0; i < groups.size(); i++) {
            int productClass = groups.get(i).getFirstEntry().getProductMask();
            int filter = productFilter;
            // Example: filter 0b0110 shows a group whose mask is 0b0100 and hides one whose mask
            // is 0b0001.
            if (filter == 0 || (productClass & filter) != 0) {
                visibleIndices.add(Integer.valueOf(i));
            }
            if (visibleIndices.size() >= maxCount) {
                break;
            }
        }
    }

    public void setMaxCount(int maxCount) {
        // Neither rebuilds the indices nor notifies; getCount applies the new limit on the next
        // layout.
        this.maxCount = maxCount;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }
}
