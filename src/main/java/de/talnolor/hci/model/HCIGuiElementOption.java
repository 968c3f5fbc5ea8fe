/*
 * Data holder for one option: a list of HCIGuiElementAction entries, an integer icoX and two
 * strings, text and value, each marked for serialization and reached through getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIGuiElementOption {

    /**
     * This is the only field with an initial value; it starts as an empty list, while icoX, text
     * and value stay null until set.
     */
    @Expose
    public List<HCIGuiElementAction> actL = new ArrayList<HCIGuiElementAction>();
    @Expose
    public Integer icoX;
    @Expose
    public String text;
    @Expose
    public String value;

    public List<HCIGuiElementAction> getActL() {
        return actL;
    }

    public Integer getIcoX() {
        return icoX;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setActL(List<HCIGuiElementAction> actL) {
        this.actL = actL;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
