/*
 * Holds two filter lists, journey filters and location filters, for JSON mapping. Both start as
 * empty ArrayLists, and the setters replace the list reference outright instead of merging
 * entries.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIOneFieldSearchFilters {

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @Expose
    public List<HCILocationFilter> locFltrL = new ArrayList<>();

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return locFltrL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

}
