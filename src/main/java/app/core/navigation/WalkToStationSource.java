package app.core.navigation;

import app.data.ConnectionPart;

/**
 * Texts of the kids navigation page for the walk to the destination after the last ride.
 */
public interface WalkToStationSource {
    CharSequence getWalkToStationText();

    CharSequence getAfterStationText(ConnectionPart t);

    CharSequence getAdditionalDurationText(ConnectionPart t);
}
