/*
 * Builds the navigation step for boarding at a platform from a Journey. Every text comes from the
 * StationAlternativesSource cast to StationAlternativesTextProvider, so any other source
 * implementation throws a ClassCastException. The app config flag KIDS_NAVIGATION_PLATFORM_AT_TOP
 * decides whether the selected platform text fills the description, and it is passed inverted to
 * buildAlternativesText. getItems lists the other trips of the journey's frequency, and refresh
 * rebuilds the label the same way the constructor does.
 */
package app.kids.navigation;

import app.config.AppConfig;
import app.data.Journey;
import app.data.Stops;
import app.data.Trip;
import app.core.navigation.StationAlternativesSource;
import app.kids.navigate.StationAlternativesTextProvider;
import app.util2.ProductStyle;

import java.util.ArrayList;
import java.util.List;

public class PlatformTopNavigation extends NavigationItem {
    public final Journey journey;
    public final StationAlternativesSource factory;
    public final boolean platformAtTop;

    public PlatformTopNavigation(Journey section, ProductStyle productStyle, StationAlternativesSource factory) {
        this.journey = section;
        this.factory = factory;
        // Read once per item and defaulting to false, so the description stays null unless the
        // flag is set.
        this.platformAtTop = AppConfig.getInstance2().getBoolean("KIDS_NAVIGATION_PLATFORM_AT_TOP", false);
        this.icon = productStyle.getDrawable();
        this.connection = section;
        this.subtitle = ((StationAlternativesTextProvider) factory).getInstructionText(section);
        this.title = section.getDestination();
        this.label.setValue(((StationAlternativesTextProvider) factory).buildAlternativesText(section, !platformAtTop));
        this.hint = ((StationAlternativesTextProvider) factory).getProductsText(section);
        if (platformAtTop) {
            this.description = ((StationAlternativesTextProvider) factory).getSelectedPlatformText(section);
        }
    }

    @Override
    public List<Trip> getItems() {
        Stops stops = journey.getFrequency();
        if (stops == null || stops.getTrips() == null) {
            // Returns null, not an empty list, when the journey has no frequency or its trips are
            // null.
            return null;
        }
        // keeps one trip per name and direction, leaving out the journey itself
        ArrayList<String> uniqueKeys = new ArrayList<>();
        uniqueKeys.add(journey.getName() + journey.getDestination());
        ArrayList<Trip> uniqueTrips = new ArrayList<>();
        // Example: for a journey S1 to Airport with trips S1 Airport, S2 Center and S2 Center, the
        // result holds only the first S2 Center trip.
        for (Trip trip : stops.getTrips()) {
            if (!uniqueKeys.contains(trip.getName() + trip.getDestination())) {
                uniqueTrips.add(trip);
                uniqueKeys.add(trip.getName() + trip.getDestination());
            }
        }
        return uniqueTrips;
    }

    @Override
    public void refresh() {
        this.label.setValue(((StationAlternativesTextProvider) factory).buildAlternativesText(journey, !platformAtTop));
    }
}
