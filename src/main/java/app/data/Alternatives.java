/*
 * Keeps only the candidate list, as a read-only view through which changes to the caller's list
 * still show.
 */
package app.data;

import java.util.Collections;
import java.util.List;

public class Alternatives {
    public final List<Candidate> candidates;

    public Alternatives(String id, int type, String name, List<Candidate> candidates, int count) {
        this.candidates = Collections.unmodifiableList(candidates);
    }
}
