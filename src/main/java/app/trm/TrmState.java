package app.trm;

import de.talnolor.data.Location;
import de.talnolor.trm.TrmLocationType;

/**
 * Class providing <code>TrmLocationType</code>, <code>TrmScreen</code>
 * and specific <code>Location</code>, that can be changed independently,
 * for usage in <code>TrmService</code> subclasses.
 */
public class TrmState {
    /**
     * The fields are public and can be changed one at a time. TrmBannerController compares screen
     * with the last shown screen by identity.
     */
    public TrmScreen screen;
    public TrmLocationType locationType;
    public Location location;

    public TrmState(final TrmScreen screen,
                    final TrmLocationType locationType,
                    final Location location) {
        this.screen = screen;
        this.locationType = locationType;
        this.location = location;
    }
}
