package app.journey;

import app.data.Marker2;

import de.talnolor.hci.model.HCIFareEntity;

/**
 * FareInfo built from one HCIFareEntity.
 */
public class FareEntry implements Marker2 {
    public FareEntry(HCIFareEntity fare) {
    }
}
