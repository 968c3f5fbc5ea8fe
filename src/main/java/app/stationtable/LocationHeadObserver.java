/*
 * Observes the station board model and, on each non-null value, shows it in the location head view
 * and runs a LocationFetchCallback so the shown distance follows the device location. A new
 * location request is started only when the static TimedDataLoader.lastRefreshMillis is more than
 * 90000 ms old.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

import app.util2.TimedDataLoader;
import app.location2.service.DefaultLocationService;
import app.location2.LocationProvider;
import app.cache.expiry.DisabledCachePolicy;
import app.location.info.StationInfoModel;

import de.talnolor.ui.view.LocationView;

public class LocationHeadObserver implements Observer<StationInfoModel> {
    public final LocationOverviewFragment fragment;
    public final LocationView view;

    public LocationHeadObserver(LocationOverviewFragment fragment, LocationView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(StationInfoModel stationInfoModel) {
        if (stationInfoModel != null) {
            view.setViewModel(stationInfoModel);
            {
                LocationProvider locationProvider = DefaultLocationService.getLocationProvider(fragment.getContext());
                LocationFetchCallback fix = new LocationFetchCallback(this, stationInfoModel);
                // Example: last refresh at 100000 and now 150000 gives 190000, which is not below
                // now, so no request starts and only the callback below runs.
                long now = System.currentTimeMillis();
                // request a fresh location at most every 90 seconds
                if (TimedDataLoader.lastRefreshMillis + 90000L < now) {
                    locationProvider.startRequest(DisabledCachePolicy.getInstance());
                    TimedDataLoader.lastRefreshMillis = now;
                }
                // Runs on every change, whether or not a request was started above.
                locationProvider.wrapCallback(fix).run();
            }
        }
    }
}
