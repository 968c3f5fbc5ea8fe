/*
 * Turns a location-and-event search result into a searchable stop list. Every location is
 * converted once, each event entry becomes an EventLocation that reuses those converted objects,
 * and the events are sorted by time. onQuery stores a group id filter that every later query
 * respects, and an empty or null filter means no filtering.
 */
package app.journey;

import android.text.TextUtils;

import app.data.StopInfo;
import app.data.StopSearch;
import app.route.convert.HciLocationConverter;

import de.talnolor.data.Location;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIEventLocation;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIServiceResult_LocGeoPos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationList implements StopSearch {
    public StopInfo[] eventLocations;
    public String filter;
    public Location[] locations;

    public LocationList(HCIServiceResult_LocGeoPos res) {
        HCICommon common = res.getCommon();
        if (common == null || common.getLocL() == null) {
            throw new IllegalArgumentException("HCICommon invalid");
        }
        this.locations = new Location[common.getLocL().size()];
        for (int i = 0; i < common.getLocL().size(); i++) {
            this.locations[i] = new HciLocationConverter().convert((HCILocation) common.getLocL().get(i), common);
        }
        List<HCIEventLocation> hciEventList = res.getEvtLocL();
        if (hciEventList == null) {
            throw new IllegalArgumentException("evtLocL invalid");
        }
        this.eventLocations = new StopInfo[hciEventList.size()];
        for (int i2 = 0; i2 < hciEventList.size(); i2++) {
            // Passing the shared array makes events refer to the same Location instances that
            // getLocations returns, which the identity check in getStopsAt relies on.
            this.eventLocations[i2] = new EventLocation(res, i2, this.locations);
        }
        sortEvents();
    }

    public final void sortEvents() {
        // Ascending by getMinutes; Arrays.sort on objects is stable, so events with equal minutes
        // keep the order of the response list.
        Arrays.sort(this.eventLocations, (o1, o2) -> o1.getTime().getMinutes() - o2.getTime().getMinutes());
    }

    @Override
    public void onQuery(String filter) {
        // Only stores the filter; results change on the next getter call.
        this.filter = filter;
    }

    public final boolean matchesFilter(StopInfo location) {
        // Matches by exact group id; e.g. filter "A" keeps events whose group id is "A" and drops
        // those with "B" or null.
        return TextUtils.isEmpty(this.filter) || this.filter.equals(location.getGroupId());
    }

    @Override
    public List<Location> getLocations() {
        List<Location> res;
        // Unfiltered, every converted location is returned, including ones without any event;
        // filtered, only the locations of matching events, each once as judged by equals, in event
        // time order.
        if (TextUtils.isEmpty(this.filter)) {
            res = new ArrayList(Arrays.asList(this.locations));
        } else {
            ArrayList arrayList = new ArrayList();
            for (StopInfo eventLocation : this.eventLocations) {
                if (matchesFilter(eventLocation) && arrayList.indexOf(eventLocation.getLocation()) < 0) {
                    arrayList.add(eventLocation.getLocation());
                }
            }
            res = arrayList;
        }
        return res;
    }

    @Override
    public List<StopInfo> getStops() {
        return getEventLocations();
    }

    public List<StopInfo> getEventLocations() {
        List<StopInfo> res;
        if (TextUtils.isEmpty(this.filter)) {
            // Each call builds a new list, so changing it does not touch the stored array.
            res = new ArrayList(Arrays.asList(this.eventLocations));
        } else {
            ArrayList<StopInfo> eventLocations = new ArrayList<>();
            for (StopInfo eventLocation : this.eventLocations) {
                if (matchesFilter(eventLocation)) {
                    eventLocations.add(eventLocation);
                }
            }
            res = eventLocations;
        }
        return res;
    }

    @Override
    public List<StopInfo> getStopsAt(Location location) {
        ArrayList<StopInfo> res = new ArrayList<>();
        for (StopInfo eventLocation : this.eventLocations) {
            // A stop matches when it holds the same location object or a location with an equal
            // name.
            if (matchesFilter(eventLocation) && (eventLocation.getLocation() == location || eventLocation.getLocation().getName().equals(location.getName()))) {
                res.add(eventLocation);
            }
        }
        return res;
    }
}
