/*
 * A mutable holder of an id, a location and a RevitalisationState; the constructor sets all three,
 * and all three stay public for later change.
 */
package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.RevitalisationState;
import de.talnolor.data.Location;

public class Revitalisation {
    public String id;
    public Location location;
    public TalnolorDataTypes.RevitalisationState state;

    public Revitalisation(String id, TalnolorDataTypes.RevitalisationState state, Location location) {
        this.id = id;
        this.state = state;
        this.location = location;
    }
}
