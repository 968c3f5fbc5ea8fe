package app.util2;

import app.data.JourneyStops;
import app.data.DepartureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class to manage headers that separate items into sections. Can also resolve
 * section positions into encoded list positions.
 */
public class SectionIndex {

    /**
     * startIndex is the index in items where this section's first kept item goes.
     */
    public static class Section {
        public final int startIndex;
        public final boolean hasHeader;

        public Section(int startIndex, boolean mark) {
            this.startIndex = startIndex;
            this.hasHeader = mark;
        }
    }

    public final List<DepartureInfo> items = new ArrayList<>();
    public final List<Section> sections = new ArrayList<>();
    public final boolean withTimesOnly;

    /**
     * Encoded position: item index times 10000 plus a fraction of an item, or -1 while unset.
     */
    public int position = -1;
    public int extraCount = 0;
    public boolean reachedEnd = false;
    /** Cleared with the items when a route is loaded anew. */
    public boolean initialized = false;

    public SectionIndex(boolean withTimesOnly) {
        this.withTimesOnly = withTimesOnly;
    }

    public void reset() {

    }

    /**
     * Adds the departures of the given list as a new section.
     * @param dep a list of departures to add after the section begins
     */
    public synchronized void addSection(JourneyStops dep) {
        // The initial position is taken only from the first section that supplies one, or from a
        // later one once the previous position reached the end.
        if (dep.getPreviousStop() >= 0 && dep.getProgress() >= 0 && (position < 0 || reachedEnd)) {
            position = encodePosition(items.size() + dep.getPreviousStop());
            if (position >= 0) {
                // The percent offset becomes a fraction of an item. For example, initial index 3
                // after 10 existing items with 50% gives 13*10000 + 5000 = 135000.
                position += dep.getProgress() * 10000 / 100;
            }
            // A position at or past this section's last item lets the next section supply a new
            // one.
            reachedEnd = position >= encodePosition(items.size() + dep.getStopCount() - 1);
        }
        sections.add(new Section(items.size(),true));
        for (int i = 0; i < dep.getStopCount(); i++) {
            DepartureInfo d = dep.getStop(i);
            // With withTimesOnly set, items that have neither a departure nor an arrival time are
            // dropped.
            if (!withTimesOnly || d.getDepartureTime() >= 0 || d.getArrivalTime() >= 0) {
                items.add(d);
            }
        }
        // Replaced, not summed, by each added section, so only the last section's extra count
        // remains.
        extraCount = dep.getDepartureDate() != null ? dep.getDepartureDate().getDosDays() : 0;
    }

    /**
     * Looks at the section that contains this item index.
     * @param pos the item index
     * @return whether that section has a header
     */
    public boolean isSectionMarked(int pos) {
        // Walks back to the last section starting at or before pos. Section 0 is used for any
        // smaller pos, and at least one section must exist.
        int i = sections.size()-1;
        while (i > 0 && sections.get(i).startIndex > pos) {
            i--;
        }
        return sections.get(i).hasHeader;
    }

    /**
     * Resolves a section and an item offset within it (-1 for its last item) to an encoded position.
     */
    public synchronized int getPositionOffset(int contentPosition, int offset) {
        if (contentPosition < 0 || contentPosition >= sections.size()) {
            return -1;
        }
        int index = sections.get(contentPosition).startIndex + offset;
        if (offset == -1) {
            // Offset -1 resolves to the item just before the next section's start, or to the last
            // item for the last section.
            index = contentPosition == sections.size()-1 ? items.size() : sections.get(contentPosition+1).startIndex;
            index--;
        }
        return encodePosition(index);
    }

    /**
     * Resolves an item index to an encoded position.
     * @param index item index
     */
    public int encodePosition(int index) {
        // For example, index 3 encodes as 30000, and any negative index as -1.
        return index < 0 ? -1 : index*10000;
    }
}
