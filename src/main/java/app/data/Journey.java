package app.data;

/**
 * Trip that is also a connection list and a part, with indexed trips.
 */
public interface Journey extends Trip, ConnectionList2, ConnectionPart {
    Labeled getLabeled();
    boolean isExpanded();
    void setLabeled(Labeled labeled);
    Trip getTrip(int index);
    int getTripCount();
}
