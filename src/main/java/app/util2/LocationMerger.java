package app.util2;

import de.talnolor.data.Location;

import java.util.Map;

public class LocationMerger implements LocationResolver {

    @Override
    public Object resolveLocations(Object o, Map storage, boolean lockName) {
        // The map must hold Location values keyed by Location.createKey().
        return mergeLocation((Location) o, storage, lockName);
    }

    @Override
    public void storeLocations(Object o, Map storage) {
        String key = ((Location) o).createKey();
        // Locations without a key are not stored.
        if (key != null) {
            storage.put(key, o);
        }
    }

    /**
     * If the key is already stored, the stored location receives loc's alias, and its name when
     * lockName is set, and is returned. Otherwise loc is returned and is not added.
     */
    public Location mergeLocation(Location loc, Map<String, Location> locs, boolean lockName) {
        String key = loc.createKey();

        Location existing = locs.get(key);
        if (existing != null) {
            if (lockName) {
                existing.setName(loc.getName());
            }
            existing.setAlias(loc.getAlias());
        }

        return locs.containsKey(key) ? existing : loc;
    }

}
