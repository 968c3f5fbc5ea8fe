/*
 * Builds the navigation step that walks from the last station to the arrival location. The
 * WalkToStationSource cast to WalkToStationTextProvider supplies the walk text, the after-station
 * text for the whole connection and the extra duration as label.
 */
package app.kids.navigation;

import app.data.Journey;
import app.data.TrainPart;
import app.core.navigation.WalkToStationSource;
import app.kids.navigate.WalkToStationTextProvider;
import app.util2.ProductStyle;

public class TargetNavigation extends NavigationItem {
    public TargetNavigation(TrainPart section, Journey connection, ProductStyle productStyle, WalkToStationSource textProvider) {
        this.title = section.getArrival().getLocation().getName();
        this.subtitle = ((WalkToStationTextProvider) textProvider).getWalkToStationText();
        this.icon = productStyle.getDrawable();
        this.description = ((WalkToStationTextProvider) textProvider).getAfterStationText(connection);
        this.label.setValue(((WalkToStationTextProvider) textProvider).getAdditionalDurationText(section));
    }
}
