/*
 * Mutable holder for one scoring entry: a numeric score, its String form scoreS, and the Integer
 * list conRefL, all exposed for serialization.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIConnectionScore {
    /**
     * Starts empty, so getConRefL returns null only after setConRefL(null); the setter stores the
     * caller's list itself, not a copy.
     */
    @Expose
    public List<Integer> conRefL = new ArrayList<>();
    @Expose
    public Long score;
    @Expose
    public String scoreS;

    public List<Integer> getConRefL() {
        return this.conRefL;
    }

    public Long getScore() {
        return this.score;
    }

    public String getScoreS() {
        return this.scoreS;
    }

    public void setConRefL(List<Integer> conRefL) {
        this.conRefL = conRefL;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }
}
