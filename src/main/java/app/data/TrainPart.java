/*
 * A connection part that is also a section list, with a map line, a category, a section store, a
 * reservation, a GIS type and several flags. Most defaults forward to a partner that forwards
 * back. An implementation therefore overrides one method of each pair, or the calls recurse until
 * the stack overflows.
 */
package app.data;

import java.util.Vector;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.IVGisType;

public interface TrainPart extends ConnectionPart, SectionList {
    /** The section's course on the map: its stop sequence's points. */
    public default StopSequence getPolyline() {
        // In ConnectionPart, getStopSequence and toJson also forward to each other, so one of them
        // needs an override for this method and for hasMapPreview.
        return getStopSequence();
    }
    public default String getCategory() {
        return getGisContext();
    }
    public default SectionStore getSectionStore() {
        return getAttachments();
    }
    public default boolean hasReservation() {
        return isFlagged();
    }
    public default TalnolorDataTypes.IVGisType getIvGisType() {
        return getGisType();
    }
    /**
     * For example, overriding only isMoving makes isBikeAllowed answer the same value, and the
     * same holds for each pair below.
     */
    public default boolean isBikeAllowed() {
        return isMoving();
    }
    public default boolean isReserved() {
        return isWalk();
    }

    // The same section under the names of the stored and HCI sections.

    default String getGisContext() {
        return getCategory();
    }

    default SectionStore getAttachments() {
        return getSectionStore();
    }

    default boolean isFlagged() {
        return hasReservation();
    }

    default TalnolorDataTypes.IVGisType getGisType() {
        return getIvGisType();
    }

    default boolean isMoving() {
        return isBikeAllowed();
    }

    default boolean isWalk() {
        return isReserved();
    }

    default LineKey getStyle() {
        return getLineKey();
    }

    /**
     * These defaults replace ConnectionPart's abstract getLineKey, getLineStyle and
     * getSecondaryLineStyle with forwards, so an implementation may supply either name of each
     * pair.
     */
    @Override
    default LineKey getLineKey() {
        return getStyle();
    }

    default LineStyleInfo getOverviewStyle() {
        return getLineStyle();
    }

    @Override
    default LineStyleInfo getLineStyle() {
        return getOverviewStyle();
    }

    default LineStyleInfo getDetailStyle() {
        return getSecondaryLineStyle();
    }

    @Override
    default LineStyleInfo getSecondaryLineStyle() {
        return getDetailStyle();
    }

    default boolean isHidden() {
        return isExpanded();
    }

    @Override
    default boolean isExpanded() {
        return isHidden();
    }

    default Vector<StopEntry> getRemarks() {
        return getEntries();
    }

    @Override
    default Vector<StopEntry> getEntries() {
        return getRemarks();
    }

    default void setRemarks(Vector<StopEntry> remarks) {
        setEntries(remarks);
    }

    @Override
    default void setEntries(Vector<StopEntry> entries) {
        setRemarks(entries);
    }

    /** Whether the section holds its details (the entries of its route). */
    default boolean hasDetails() {
        // True for any non-null entries vector, even an empty one.
        return getEntries() != null;
    }

    /** Whether the section holds a line to preview on a map. */
    default boolean hasMapPreview() {
        return getStopSequence() != null;
    }
}
