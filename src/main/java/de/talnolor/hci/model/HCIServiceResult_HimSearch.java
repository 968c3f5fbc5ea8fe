/*
 * Holds an HCICommon and a list of HCIHimMessage. The list starts empty and common starts null,
 * and getters and setters pass both by reference.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_HimSearch extends HCIServiceResult {

    @Expose
    public HCICommon common;
    @Expose
    public List<HCIHimMessage> msgL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<HCIHimMessage> getMsgL() {
        return msgL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setMsgL(List<HCIHimMessage> msgL) {
        this.msgL = msgL;
    }

}
