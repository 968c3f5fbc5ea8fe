/*
 * Builds the navigation step that walks to a location. The icon comes from LocationIconProvider,
 * and the walk text and extra duration come from the WalkTextSource cast to WalkTextProvider. The
 * arrival location name serves as both title and description.
 */
package app.kids.navigation;

import app.data.TrainPart;
import app.core.navigation.WalkTextSource;
import app.kids.navigate.WalkTextProvider;
import app.util2.LocationIconProvider;

public class StartNavigation extends NavigationItem {
    public StartNavigation(TrainPart section, LocationIconProvider iconProvider, WalkTextSource textProvider) {
        this.icon = iconProvider.getIcon();
        WalkTextProvider provider = (WalkTextProvider) textProvider;
        this.subtitle = provider.getWalkToText();
        this.title = section.getArrival().getLocation().getName();
        this.description = section.getArrival().getLocation().getName();
        this.label.setValue(provider.getAdditionalDurationText(section));
    }
}
