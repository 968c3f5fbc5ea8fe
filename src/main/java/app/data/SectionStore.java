/*
 * Pairs a stop sequence with a vector of locations; both start null.
 */
package app.data;

import de.talnolor.data.Location;

import java.util.Vector;

public class SectionStore {
    public StopSequence stops;
    public Vector<Location> locations;
}
