/*
 * Collects the locations used by three history stores into one map keyed by location key, and
 * writes updated locations back into those stores. mergeLocations turns Revitalisation results
 * into an update map, applies it to every store, and then rebuilds the journey request with its
 * locations replaced. If a location is broken and a context is given, it fetches fresh location
 * data over HTTP and retries once with a null context, so the method recurses at most one level.
 */
package app.favorite;

import android.content.Context;

import app.connection.request.JourneyRequest;
import app.data.Revitalisation;
import app.hci.HciUtils;
import app.http.HttpRequest;
import app.request.RequestParams;
import app.util2.LocationSetResolver;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.RevitalisationState;
import de.talnolor.data.Location;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class LocationMerger
{
    /**
     * Read under the class lock in toLocationMap. When true, entries in states other than UPDATE
     * and BROKEN are merged as well.
     */
    public static boolean enabled;

    public static Map<String, Location> loadLocations() {
        app.util2.LocationMerger merger = new app.util2.LocationMerger();
        LocationSetResolver resolver = new LocationSetResolver();
        // putAll overwrites equal keys, so the params store's locations win over the location
        // history's, and the StoreHolder store's win over both.
        Map<String, Location> locs = new HashMap<>(StoreRegistry.getLocationStore().collectLocations(merger));
        locs.putAll(StoreRegistry.getParamsStore().collectLocations(resolver));
        locs.putAll(StoreHolder.getStore().collectLocations(resolver));
        return locs;
    }

    public static void saveLocations(Map<String, Location> locs, boolean includeUnnamed) {
        app.util2.LocationMerger merger = new app.util2.LocationMerger();
        LocationSetResolver resolver = new LocationSetResolver();
        // includeUnnamed is passed on as the force argument of each store's applyLocations.
        StoreRegistry.getLocationStore().applyLocations(merger, locs, includeUnnamed);
        StoreRegistry.getParamsStore().applyLocations(resolver, locs, includeUnnamed);
        StoreHolder.getStore().applyLocations(resolver, locs, includeUnnamed);
    }

    public static Map<String, Location> toLocationMap(List<Revitalisation> entries) {
        Map<String, Location> map = new HashMap<>();
        for (Revitalisation node : entries) {
            TalnolorDataTypes.RevitalisationState state = node.state;
            if (state == TalnolorDataTypes.RevitalisationState.BROKEN) {
                // A broken id maps to null, which mergeLocations treats as making the request
                // unusable.
                map.put(node.id, null);
                continue;
            }
            if (state != TalnolorDataTypes.RevitalisationState.UPDATE) {
                boolean mergeAll;
                synchronized (LocationMerger.class) {
                    mergeAll = LocationMerger.enabled;
                }
                if (!mergeAll) {
                    continue;
                }
            }
            map.put(node.id, node.location);
        }
        return map;
    }

    public static JourneyRequest mergeLocations(List<Revitalisation> entries, JourneyRequest original, Context context) {
        Map<String, Location> updates = toLocationMap(entries);
        saveLocations(updates, false);

        Map<String, Location> nodes = original.getLocations();
        boolean changed = false;
        RequestParams merged = original;
        for (String key : nodes.keySet()) {
            Location loc = nodes.get(key);
            String locationKey = loc.createKey();
            // The updated location keeps the alias of the stored one.
            Location other = updates.get(locationKey);
            if (other != null) {
                other.setAlias(loc.getAlias());
            }
            // Keys absent from updates keep the original location. A key present with a null value
            // leaves other null.
            if (!updates.containsKey(locationKey)) {
                other = loc;
            }
            // A broken location makes the request unusable.
            if (other == null) {
                merged = null;
                break;
            }
            if (other != loc) {
                changed = true;
                nodes.put(key, other);
            }
        }
        if (merged != null && changed) {
            // Builds a new request from the original's parameter string and then sets the merged
            // locations on it.
            merged = RequestParams.deserialize(RequestParams.class, original.toParamString(0));
            merged.setStartLocations(nodes);
        }
        JourneyRequest result = (JourneyRequest) merged;
        // merged is null here only after a broken location. Without a context, null is returned to
        // the caller.
        if (result == null && context != null) {
            Map<String, Location> links = new HashMap<>();
            for (Location location : original.getLocations().values()) {
                String key = location.createKey();
                // Locations whose createKey gives null are left out of the fetch.
                if (key != null) {
                    links.put(key, location);
                }
            }
            HttpRequest request = new HttpRequest(context);
            Vector<Revitalisation> newLocs = HciUtils.fetchLocations(context, links, request, null);
            request.cancel();

            // The retry passes a null context, so if a location is still broken the result is null
            // rather than another fetch.
            result = mergeLocations(newLocs, original, /*context=*/ null);
        }
        return result;
    }
}
