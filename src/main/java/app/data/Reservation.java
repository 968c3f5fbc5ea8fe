/*
 * Keeps only a read-only view of its alternatives; id, type and name are not stored.
 */
package app.data;

import java.util.Collections;
import java.util.List;

public class Reservation {
    public final List<Alternatives> alternatives;

    public Reservation(String id, int type, String name, List<Alternatives> alternatives) {
        this.alternatives = Collections.unmodifiableList(alternatives);
    }
}
