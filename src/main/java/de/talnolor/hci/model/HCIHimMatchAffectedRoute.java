/*
 * Data holder pairing a list of HCIHimMatchAffectedRouteDirection entries with a list of
 * HCIJourneyStop entries. Both lists start empty, so getters return non-null lists until a setter
 * stores another reference, which may be null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMatchAffectedRoute {

    @Expose
    public List<HCIHimMatchAffectedRouteDirection> dirL = new ArrayList<HCIHimMatchAffectedRouteDirection>();
    @Expose
    public List<HCIJourneyStop> passL = new ArrayList<HCIJourneyStop>();

    public List<HCIHimMatchAffectedRouteDirection> getDirL() {
        return dirL;
    }

    public List<HCIJourneyStop> getPassL() {
        return passL;
    }

    public void setDirL(List<HCIHimMatchAffectedRouteDirection> dirL) {
        this.dirL = dirL;
    }

    public void setPassL(List<HCIJourneyStop> passL) {
        this.passL = passL;
    }

}
