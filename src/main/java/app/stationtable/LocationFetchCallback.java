/*
 * Callback for a location request: a non-null fix copies its point into the station model's
 * geoPoint, and every call, even with a null fix, refreshes the head view's distance display.
 */
package app.stationtable;

import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.location.info.StationInfoModel;

public class LocationFetchCallback implements LocationProvider.FixCallback {
    public final LocationHeadObserver owner;
    public final StationInfoModel viewModel;

    public LocationFetchCallback(LocationHeadObserver owner, StationInfoModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void onFix(LocationFix locationFix) {
        if (locationFix != null) {
            viewModel.geoPoint = locationFix.getPoint();
        }
        owner.view.updateDistanceDisplay();
    }
}
