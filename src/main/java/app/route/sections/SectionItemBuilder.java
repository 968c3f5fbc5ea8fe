/*
 * Turns every stop of a journey into a StopLine carrying the stop location's name, first and last
 * flags, and the section index fixed at construction. The list keeps the journey's stop order.
 */
package app.route.sections;

import app.data.Journey;
import app.kids.navigation.StopLine;

import java.util.ArrayList;
import java.util.List;

public class SectionItemBuilder {

    public final int sectionIndex;

    public SectionItemBuilder(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public List<StopLine> buildItems(Journey journey) {
        List<StopLine> stopLines = new ArrayList<>(journey.getStopCount());
        // For 3 stops, index 0 is marked first and index 2 last. A single stop is both, and a
        // journey with no stops yields an empty list.
        for (int i = 0; i < journey.getStopCount(); i++) {
            stopLines.add(new StopLine(
                    journey.getStop(i).getLocation().getName(),
                    i == 0,
                    i == journey.getStopCount() - 1,
                    sectionIndex
            ));
        }
        return stopLines;
    }
}
