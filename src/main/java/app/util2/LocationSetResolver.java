package app.util2;

import app.request.RequestParams;
import de.talnolor.data.Location;

import java.util.Map;
import java.util.Objects;

public class LocationSetResolver implements LocationResolver<RequestParams> {

    public final LocationMerger resolver = new LocationMerger();

    @Override
    public void storeLocations(RequestParams params, Map<String, Location> map) {
        // Indexes each location by its key for later resolveLocations calls. A null key is
        // skipped, and a repeated key keeps the last location.
        for (Location location : params.getLocations().values()) {
            Objects.requireNonNull(resolver);
            String locKey = location.createKey();
            if (locKey != null) {
                map.put(locKey, location);
            }
        }
    }

    @Override
    public RequestParams resolveLocations(RequestParams request, Map<String, Location> map, boolean allowIncomplete) {
        Map<String, Location> result = request.getLocations();
        boolean changed = false;

        // A location that the map holds as null (broken) makes the whole request unresolvable and
        // returns null; one whose key the map lacks stays as it is.
        for (String key : result.keySet()) {
            Location location = result.get(key);

            Location found = resolver.mergeLocation(location, map, allowIncomplete);
            if (found == null) {
                // mark as incomplete (some location not found)
                return null;
            }

            // Identity check, so an entry is replaced only when the resolver returned a different
            // object.
            if (found != location) {
                result.put(key, found);
                changed = true;
            }
        }

        if (!changed) {
            // keine Änderung, ursprüngliches Objekt wiederverwenden
            return request;
        }

        //todo: make independent from serialization
        RequestParams clone = RequestParams.deserialize(RequestParams.class, request.toParamString(0));
        clone.setStartLocations(result);

        return clone;
    }

}
