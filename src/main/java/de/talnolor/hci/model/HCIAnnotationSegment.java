/*
 * Holds one segment as exposed fields: two Integer fields polyS and polyE, a list of HCIMessage
 * objects and a list of Integer references, each read and replaced by a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIAnnotationSegment {

    @Expose
    public Integer polyE;
    @Expose
    public Integer polyS;
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    public List<Integer> rRefL = new ArrayList<Integer>();

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public Integer getPolyE() {
        return polyE;
    }

    public Integer getPolyS() {
        return polyS;
    }

    public List<Integer> getRRefL() {
        return rRefL;
    }

    public void setMsgL(List<HCIMessage> value) {
        this.msgL = value;
    }

    public void setPolyE(Integer value) {
        this.polyE = value;
    }

    public void setPolyS(Integer value) {
        this.polyS = value;
    }

    public void setRRefL(List<Integer> value) {
        this.rRefL = value;
    }

}
