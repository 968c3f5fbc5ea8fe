/*
 * Fare info with no state; the constructor ignores the fare it receives.
 */
package app.journey;

import app.data.FareInfo;

import de.talnolor.hci.model.HCIFareEntity;

public class FareEntry implements FareInfo {
    public FareEntry(HCIFareEntity fare) {
    }
}
