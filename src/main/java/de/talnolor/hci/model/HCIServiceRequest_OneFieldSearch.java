/*
 * Request type carrying one input string, an optional HCICoord, a list of
 * HCIOneFieldSearchRequestType values, a result cap and a flag. The defaults come from the
 * initializers and are mirrored in @DefaultValue: ignoreLang is false and maxLoc is 5.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_OneFieldSearch extends HCIServiceRequest {

    @DefaultValue("false")
    @Expose
    public Boolean ignoreLang = Boolean.FALSE;

    @Expose
    public String input;

    @DefaultValue("5")
    @Expose
    public Integer maxLoc = 5;

    @Expose
    public HCICoord pos;

    /**
     * Starts as an empty list, so it can be filled through getType. setType swaps in the caller's
     * list without copying it.
     */
    @Expose
    public List<HCIOneFieldSearchRequestType> type = new ArrayList<HCIOneFieldSearchRequestType>();

    public Boolean getIgnoreLang() {
        return ignoreLang;
    }

    public String getInput() {
        return input;
    }

    public Integer getMaxLoc() {
        return maxLoc;
    }

    public HCICoord getPos() {
        return pos;
    }

    public List<HCIOneFieldSearchRequestType> getType() {
        return type;
    }

    public void setIgnoreLang(Boolean ignoreLang) {
        this.ignoreLang = ignoreLang;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setMaxLoc(Integer maxLoc) {
        this.maxLoc = maxLoc;
    }

    public void setPos(HCICoord pos) {
        this.pos = pos;
    }

    public void setType(List<HCIOneFieldSearchRequestType> type) {
        this.type = type;
    }

}
