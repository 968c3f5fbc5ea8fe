/*
 * Data holder for one filter: a mode, a type and a string value, all null until set. The mode and
 * type are enums that map to and from their wire strings.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIHimFilter {

    @Expose
    public HCIHimFilterMode mode;
    @Expose
    public HCIHimFilterType type;
    @Expose
    public String value;

    public HCIHimFilterMode getMode() {
        return mode;
    }

    public HCIHimFilterType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setMode(HCIHimFilterMode mode) {
        this.mode = mode;
    }

    public void setType(HCIHimFilterType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
