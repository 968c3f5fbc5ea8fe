/*
 * Mutable holder for one selectable entry with a bitIdx, an icoX and a display name; all three
 * fields are boxed or references and stay null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIConnectionScoreGroupSelection {
    @Expose
    public Integer bitIdx;
    @Expose
    public Integer icoX;
    @Expose
    public String name;

    public Integer getBitIdx() {
        return this.bitIdx;
    }

    public Integer getIcoX() {
        return this.icoX;
    }

    public String getName() {
        return this.name;
    }

    public void setBitIdx(Integer bitIdx) {
        this.bitIdx = bitIdx;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setName(String name) {
        this.name = name;
    }
}
