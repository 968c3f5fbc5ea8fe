/*
 * Builds observable journey data for the station table from a WellaLinRequest: the request's
 * journey, whether one exists, and a localized arrival and departure text for its reference stop.
 * The constructor seeds these once from the other view model's current filter state. updateJourney
 * recomputes all of them whenever it is called again.
 */
package app.stationtable2;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.Trip;
import app.search.online.WellaLinRequest;
import app.util.AppUtils;

import de.talnolor.android.R;

public class StationTableViewModel {

    public Context context;
    public MutableLiveData<Trip> stationDetails;
    public LiveData<Boolean> hasStationDetails;
    public MutableLiveData<String> journeyTimes;

    public StationTableViewModel(Context context, app.stationtable.StationTableViewModel stationTableViewModel) {
        this.context = context;

        stationDetails = new MutableLiveData<>();
        // Derived from stationDetails, so it becomes false whenever a null journey is posted.
        hasStationDetails = Transformations.map(stationDetails, j -> j != null);
        journeyTimes = new MutableLiveData<>();

        // Only the current filter value is read here and no observer is registered, so later
        // changes arrive only through further updateJourney calls.
        updateJourney((WellaLinRequest) stationTableViewModel.getFilterState().getValue());
    }

    public final void updateJourney(WellaLinRequest filterState) {
        stationDetails.postValue(filterState != null ? filterState.journey : null);

        // Stays null when there is no request or no reference stop, which clears the displayed
        // text.
        String timeText = null;
        if (filterState != null && filterState.referenceStop != null) {
            StringBuilder stringBuilder = new StringBuilder();

            String arrivalTime = AppUtils.formatTimeWithFlag(context, filterState.referenceStop.getArrivalTime(), false);
            String departureTime = AppUtils.formatTimeWithFlag(context, filterState.referenceStop.getDepartureTime(), false);

            if (!TextUtils.isEmpty(arrivalTime)) {
                stringBuilder.append(context.getString(R.string.haf_stationtable_journey_arr_time, arrivalTime));
            }

            if (!TextUtils.isEmpty(departureTime)) {
                // The separator is added only when an arrival part precedes, e.g. arrival and
                // departure give "arrival, departure".
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(context.getString(R.string.haf_stationtable_journey_dep_time, departureTime));
            }

            // Neither time produced text, so the stop is shown as passed through.
            if (stringBuilder.length() == 0) {
                stringBuilder.append(context.getString(R.string.haf_stationtable_journey_pass_through));
            }

            timeText = stringBuilder.toString();
        }

        journeyTimes.postValue(timeText);
    }
}
