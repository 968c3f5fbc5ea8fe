/*
 * Mutable state of a tariff search: the query text, plus start, destination and chosen date and
 * time as LiveData for observers.
 */
package app.tariff.search;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.data.DateTime;

import de.talnolor.data.Location;

public final class TariffSearchState {

    public String query;

    public final MutableLiveData<Location> startLocation = new MutableLiveData<>();
    public final MutableLiveData<Location> destinationLocation = new MutableLiveData<>();

    public final MutableLiveData<DateTime> result = new MutableLiveData<>();

    public TariffSearchState(String query) {
        this.query = query;
        // preset a fixed request time unless requests default to "now"
        if (!AppConfig.settings.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
            // postValue delivers asynchronously, so observers see the preset time only after the
            // main thread next runs.
            result.postValue(new DateTime());
        }
    }

    /**
     * mask is ignored; this behaves exactly like the one-argument constructor.
     */
    public TariffSearchState(String query, int mask) {
        this(query);
    }
}
