/*
 * Pairs an input string with a list of HCIJourneyFilter entries; the list starts empty and
 * mutable, and setJnyFltrL stores the caller's list reference instead of copying it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LineMatch extends HCIServiceRequest {

    @Expose
    public String input;

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    public String getInput() {
        return input;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }
}
