/*
 * Handles the provider's stored fix: reuses it when it is recent, otherwise asks the view model
 * for a fresh location.
 */
package app.emergency.location;

import androidx.annotation.Nullable;

import app.data.DateTime;
import app.location2.AndroidLocationFix;
import app.location2.LocationEvent;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.location2.LocationStatus;

import java.util.Date;

public class StoredLocationListener implements LocationProvider.FixCallback {
	public final EmergencyLocationViewModel viewModel;

	public StoredLocationListener(EmergencyLocationViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onFix(@Nullable LocationFix fix) {
		if (fix == null) {
			viewModel.requestLocation();
			return;
		}
		DateTime locationTime = new DateTime(new Date(((AndroidLocationFix) fix).location.getTime()));
		// Age check: a fix taken three minutes ago is 180000 ms old, more than the 120000 ms
		// limit, so a new request starts. A missing fix does the same.
		if (new DateTime().getMillis() - locationTime.getMillis() > viewModel.locationMaxAge) {
			viewModel.requestLocation();
		} else {
			// A recent fix goes straight into locationResult as SUCCESS. This skips the provider
			// request, but locationState still geocodes the fix.
			viewModel.locationResult.postValue(new LocationEvent(fix, LocationStatus.SUCCESS, null));
		}
	}
}
