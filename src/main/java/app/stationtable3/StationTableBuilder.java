/*
 * Turns the station board result and its journeys into the ordered rows of the station table. With
 * location sections, the journeys are split by stop name and ordered with MapValueComparator on
 * the first distance recorded per name. Each stop gets a MultiGroupHeader and then its entries
 * grouped by product flags. Without sections, each flag group gets a GroupHeaderItem followed by
 * its entries. Header and footer are added around a non-empty list, and the group flags of each
 * entry row are then updated.
 */
package app.stationtable3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfig;
import app.cache.expiry.DisabledCachePolicy;
import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.hci.BooleanOrderComparator;
import app.hci.EntryAggregation;
import app.hci.HciUtils;
import app.hci.MapValueComparator;
import app.hci.ReverseBooleanOrderComparator;
import app.hci.request.AppSupport;
import app.journeyinfo.JourneyInfo;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.location2.service.DefaultLocationService;
import app.util.AppUtils;
import app.util2.GeoUtils;
import app.util2.TimedDataLoader;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StationTableBuilder extends StationTableListBase {

    public StationTableBuilder(
            @NonNull Context context,
            @NonNull StationTableParams params,
            @Nullable StationTableHeader header,
            @Nullable StationTableFooter footer) {
        super(context, params, header, footer);
    }

    /**
     * Keeps the list from the last buildItems call; buildCollapsedItems works on this same list.
     */
    public List<StationTableItem> items;

    @Override
    public List<StationTableItem> buildItems(boolean isLoading) {
        // Returns before items is reassigned, so items keeps whatever an earlier call left there.
        if (params.wellaLin == null) {
            return Collections.emptyList();
        }

        items = new ArrayList<>();
        boolean isDeparture = params.wellaLin.isDeparture();
        // Stays null unless the chronological-sort config flag is set; then aggregation is enabled
        // only for departures.
        HciUtils.AggregationOptions options = null;

        if (AppConfig.INSTANCE.getBoolean("STATION_TABLE_SORT_GROUP_ENTRIES_CHRONOLOGICAL", false)) {
            options = new HciUtils.AggregationOptions();
            options.enabled = isDeparture;
            options.ignoreTrack = AppConfig.INSTANCE.getBoolean("STATION_TABLE_SORT_GROUP_ENTRIES_USE_RT", false);
        }

        Context context = this.context;
        // Maps each station table group id to its bitfield by index. For example, ids {2, 0} with
        // bitfields {1, 4, 16} give priorities {16, 1}. Each id must be a valid index into the
        // bitfield array.
        int[] groupIds = context.getResources().getIntArray(R.array.haf_prodgroups_stationtable);
        int[] groupPriorities = new int[groupIds.length];
        int[] availableGroups = context.getResources().getIntArray(R.array.haf_prodgroup_bitfields);

        for (int i = 0; i < groupIds.length; i++) {
            groupPriorities[i] = availableGroups[groupIds[i]];
        }

        List<HciUtils.IndexRef> aggregationRefs;
        boolean supportSections = params.wellaLin != null && HciUtils.isSupportedByConfig(params.wellaLin);

        if (supportSections) {
            List<ConnectionInfo> journeyAggregations = params.journeys;
            StationBoardResult wellaLin = params.wellaLin;
            // aggregated holds the flag groups per stop name, sortedConn holds the raw connections
            // per stop name, and dedup records the first distance seen for each name in insertion
            // order.
            Map<String, Map<Integer, List<EntryAggregation>>> aggregated = new HashMap<>();
            Map<String, List<ConnectionInfo>> sortedConn = new HashMap<>();
            Map<String, Integer> dedup = new LinkedHashMap<>();
            Location referenceLocation = wellaLin != null ? wellaLin.getRequest().startLocation : null;
            for (ConnectionInfo entryAggregation : journeyAggregations) {
                String locationId = entryAggregation.getStop().getLocation().getName();
                // -1 marks an unknown distance when the request has no start location.
                int distance = referenceLocation != null ? GeoUtils.distanceMeters(entryAggregation.getStop().getLocation().getPoint(), referenceLocation.getPoint()) : -1;
                if (sortedConn.containsKey(locationId)) {
                    sortedConn.get(locationId).add(entryAggregation);
                } else {
                    List<ConnectionInfo> conns = new ArrayList<>();
                    conns.add(entryAggregation);
                    sortedConn.put(locationId, conns);
                }
                // Only the first connection of a name sets its distance, so later connections at
                // the same stop do not change the ordering.
                if (!dedup.containsKey(locationId)) {
                    dedup.put(locationId, distance);
                }
            }
            // The entries are sorted with MapValueComparator and copied into a LinkedHashMap, so
            // iterating result follows the sorted order.
            LinkedList<Map.Entry<String, Integer>> entryList = new LinkedList<>(dedup.entrySet());
            Collections.sort(entryList, new MapValueComparator());
            Map<String, Integer> result = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> entry : entryList) {
                result.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, List<ConnectionInfo>> entry : sortedConn.entrySet()) {
                aggregated.put(entry.getKey(), HciUtils.groupByFlags(groupPriorities, entry.getValue(), options));
            }

            aggregationRefs = new ArrayList<>();
            for (Map.Entry<String, Integer> group : result.entrySet()) {
                // The section header is built from the first connection of the stop. It is marked
                // with Integer.MAX_VALUE so the loop below turns it into a MultiGroupHeader.
                HciUtils.IndexRef header = new HciUtils.IndexRef(new EntryAggregation(sortedConn.get(group.getKey()).get(0), null));
                header.index = Integer.MAX_VALUE;
                aggregationRefs.add(header);
                Map<Integer, List<EntryAggregation>> groups = aggregated.get(group.getKey());
                for (Map.Entry<Integer, List<EntryAggregation>> g : groups.entrySet()) {
                    // Entries inside each flag group are ordered with the reversed comparator in
                    // section mode.
                    Collections.sort(g.getValue(), new ReverseBooleanOrderComparator(isDeparture));

                    for (EntryAggregation aggregation : g.getValue()) {
                        aggregationRefs.add(new HciUtils.IndexRef(aggregation));
                    }
                }
            }

        } else {
            // Without sections, one header ref is created per flag group key, followed by that
            // group's entries sorted with BooleanOrderComparator.
            Map<Integer, List<EntryAggregation>> groupedEntries = HciUtils
                    .groupByFlags(groupPriorities, params.journeys, options);

            aggregationRefs = new ArrayList<>();
            for (Map.Entry<Integer, List<EntryAggregation>> aggregation : groupedEntries.entrySet()) {
                aggregationRefs.add(new HciUtils.IndexRef(aggregation.getKey()));

                List<EntryAggregation> aggregations = aggregation.getValue();
                Collections.sort(aggregations, new BooleanOrderComparator(isDeparture));

                for (EntryAggregation a : aggregations) {
                    aggregationRefs.add(new HciUtils.IndexRef(a));
                }
            }
        }

        StationTableDescriber describer = new StationTableDescriber(context);

        for (HciUtils.IndexRef ref : aggregationRefs) {
            // Outside section mode, any ref whose index is not Integer.MIN_VALUE becomes a group
            // header. Only refs carrying Integer.MIN_VALUE reach the entry branch below.
            if (ref.index != Integer.MIN_VALUE && !HciUtils.isSupportedByConfig(params.wellaLin)) {
                items.add(new GroupHeaderItem(this.context, ref.index));
                continue;
            }

            // In section mode, the Integer.MAX_VALUE refs become location headers; other refs fall
            // through to the entry branch.
            if (ref.index == Integer.MAX_VALUE && HciUtils.isSupportedByConfig(params.wellaLin)) {
                addLoadingItem(items, ref);
                continue;
            }

            if (ref.aggregation != null) {
                JourneyInfo journeyInfo = new JourneyInfo(this.context);
                journeyInfo.setJourneys(ref.aggregation.entries);
                // The preselected journey is the first one available for the board direction.
                journeyInfo.selectedIndex = AppUtils.findFirstAvailableIndex(ref.aggregation.entries, isDeparture);
                // Dereferences wellaLin without a check; this is safe only because of the
                // early return at the top.
                journeyInfo.searchParams = params.wellaLin.getRequest().requestTime;
                journeyInfo.departure = isDeparture;
                // The isLoading argument is stored as the real-time flag of the new row.
                journeyInfo.setRealTime(isLoading);
                // The board icon is shown only outside section mode and only when the group's
                // first stop name differs from the requested start location name. In section mode
                // it is always false.
                journeyInfo.boardIcon = params.wellaLin != null && !params.wellaLin.getRequest().startLocation.getName().equals(ref.aggregation.entries.get(0).getStop().getLocation().getName())
                        && !(params.wellaLin != null && HciUtils.isSupportedByConfig(params.wellaLin));

                items.add(new GroupedEntry(describer, ref.aggregation.getFirstEntry(),
                        journeyInfo));
            }
        }

        // An empty list gets neither header nor footer. The header is put first only when it has
        // messages; the footer goes last.
        if (!items.isEmpty()) {
            if (header != null) {
                if (header.hasMessages()) {
                    items.add(0, header);
                }
            }

            if (footer != null) {
                items.add(footer);
            }
        }

        // Must run after the header and footer are inserted, because each entry row's flag depends
        // on the item that follows it.
        updateGroupFlags(items);

        return items;
    }

    @Override
    public List<StationTableItem> buildCollapsedItems(boolean isLoading) {
        // Requires an earlier buildItems call that assigned items. Every entry row gets isLoading
        // as its selected state; other items are left unchanged.
        for (Object item : items) {
            if (item instanceof StopEntryRow) {
                ((StopEntryRow) item).setSelected(isLoading);
            }
        }

        // Recomputed because this list path can be taken without going through buildItems.
        updateGroupFlags(items);

        return items;
    }

    /**
     * A null fix leaves the header untouched. Otherwise the point is written to the header style
     * and published, and collapsed becomes true only when the point is non-null. LiveData.setValue
     * must be called on the main thread.
     */
    public static void applyLocation(MultiGroupHeader groupHeader, LocationFix locationFix) {
        if (locationFix != null) {
            GeoPoint point = locationFix.getPoint();
            groupHeader.header.geoPoint = point;
            groupHeader.location.setValue(point);
            groupHeader.collapsed.setValue(!groupHeader.header.isPointMissing());
        }
    }

    public final void addLoadingItem(List<StationTableItem> items, HciUtils.IndexRef indexRef) {
        // The header shows the location of the section's first entry, which is the connection the
        // header ref was built from.
        MultiGroupHeader groupHeader = new MultiGroupHeader(context, indexRef.aggregation.getFirstEntry().getStop().getLocation(), null);

        LocationProvider provider = DefaultLocationService.getLocationProvider(context);
        LocationProvider.FixCallback fixCallback = new LocationProvider.FixCallback() {
            @Override
            public void onFix(LocationFix locationFix) {
                applyLocation(groupHeader, locationFix);
            }
        };

        // lastRefreshMillis is static, so the 90-second window is shared by all builders. For
        // example, with a last refresh at 1,000,000 ms and now at 1,080,000 ms, 1,090,000 is not
        // less than now, so no new request is started.
        long currentTime = System.currentTimeMillis();
        long lastRefresh = TimedDataLoader.lastRefreshMillis;

        if (lastRefresh + 90 * 1000 < currentTime) {
            // only refresh when the last refresh is more than 90 seconds old
            provider.startRequest(DisabledCachePolicy.create());
            TimedDataLoader.lastRefreshMillis = currentTime;
        }

        // The callback is run right away through the provider's wrapper. The header is added to
        // items whether or not a fix has arrived yet.
        provider.wrapCallback(fixCallback).run();
        items.add(groupHeader);
    }
}
