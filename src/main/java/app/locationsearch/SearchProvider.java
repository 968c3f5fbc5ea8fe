/*
 * Contract for a location search source: loading and hint LiveData, text or nearby search, cancel.
 */
package app.locationsearch;

import androidx.lifecycle.LiveData;

import de.talnolor.data.GeoPoint;

public interface SearchProvider
{

    LiveData<Boolean> getLoading();
    LiveData<CharSequence> getHint();
    void cancel();
    void searchText(String text);
    void searchNearby(GeoPoint location);
}
