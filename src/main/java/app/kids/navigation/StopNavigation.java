/*
 * Builds the riding step of a journey. Its texts come from the RideUntilStationSource cast to
 * RideUntilStationTextProvider, its icon comes from WalkProductInfo, and the label is the signet
 * text of the departure. getAdapter supplies a stop list for the step, coloured with the line
 * colour from WalkProductInfo.
 */
package app.kids.navigation;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Journey;
import app.core.navigation.RideUntilStationSource;
import app.kids.navigate.RideUntilStationTextProvider;
import app.route.sections.SectionItemBuilder;
import app.util2.WalkProductInfo;

public class StopNavigation extends NavigationItem {
    public final WalkProductInfo stops;
    public final Journey journey;

    public StopNavigation(Journey section, WalkProductInfo stops, RideUntilStationSource textProvider) {
        this.stops = stops;
        this.journey = section;
        RideUntilStationTextProvider provider = ((RideUntilStationTextProvider) textProvider);
        this.subtitle = provider.getRideUntilText();
        this.title = section.getArrival().getLocation().getName();
        this.description = provider.getRideAfterStationText(section);
        this.icon = stops.getDrawable();
        this.connection = section;
        this.subtext = provider.getStopDetailsText(section);
        this.detail = provider.getStopDurationText(section);
        this.label.setValue(provider.getSignetText(section.getDeparture()));
        Transformations.map(this.label, input -> input != null && input.length() > 0);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is built on the first call and reused afterwards, so the stop list is only
        // computed once it is asked for.
        if (this.adapter == null) {
            this.adapter = new StopLineAdapter(new SectionItemBuilder(stops.getLineColor()), journey);
        }
        return this.adapter;
    }
}
