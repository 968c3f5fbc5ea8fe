/*
 * Mutable holder for one named scoring with an icoX, a type from HCIConnectionScoringType and its
 * list of HCIConnectionScore entries; getters and setters work directly on the exposed fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIConnectionScoring {
    /**
     * Starts as an empty list; the getter returns this live list and the setter stores the given
     * one, not a copy.
     */
    @Expose
    public List<HCIConnectionScore> conScoreL = new ArrayList<>();
    @Expose
    public Integer icoX;
    @Expose
    public String name;
    /**
     * Null until set, since no default is given.
     */
    @Expose
    public HCIConnectionScoringType type;

    public List<HCIConnectionScore> getConScoreL() {
        return this.conScoreL;
    }

    public Integer getIcoX() {
        return this.icoX;
    }

    public String getName() {
        return this.name;
    }

    public HCIConnectionScoringType getType() {
        return this.type;
    }

    public void setConScoreL(List<HCIConnectionScore> conScoreL) {
        this.conScoreL = conScoreL;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(HCIConnectionScoringType type) {
        this.type = type;
    }
}
