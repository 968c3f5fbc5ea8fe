package app.core.navigation;

import app.data.DepartureInfo;
import app.data.Journey;

/**
 * Texts of the kids navigation page for a ride: where to stay on and where to get off.
 */
public interface RideUntilStationSource {
    CharSequence getRideUntilText();

    CharSequence getStopDetailsText(Journey changedJourney);

    CharSequence getStopDurationText(Journey changedJourney);

    CharSequence getRideAfterStationText(Journey changedJourney);

    CharSequence getSignetText(DepartureInfo departure);
}
