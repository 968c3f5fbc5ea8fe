/*
 * Contract for anything that loads map locations for a given search input.
 */
package app.map.overlay2;

import android.content.Context;

import app.search.resolve.task.SearchInput;
import de.talnolor.data.Location;

import java.util.List;

public interface LocationSource {
    List<Location> loadLocations(Context context, SearchInput searchInput);
}
