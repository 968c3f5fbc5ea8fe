/*
 * Holds reservations and flattens them into one list of candidates, ordered by reservation, then
 * alternative, then candidate.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

public class ResultGroup {
    public List<Reservation> groups;

    public ResultGroup(List<Reservation> reservations) {
        groups = reservations;
    }

    public List<Candidate> flatten() {
        List<Candidate> result = new ArrayList<>();
        // groups must not be null; an empty list gives an empty result.
        for (Reservation reservation : groups) {
            List<Candidate> merged = new ArrayList<>(reservation.alternatives.size());
            for (Alternatives alternative : reservation.alternatives) {
                merged.addAll(alternative.candidates);
            }
            result.addAll(merged);
        }
        return result;
    }
}
