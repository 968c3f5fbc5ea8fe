/*
 * Holds a platform entry as a free-text txt and an HCIPlatformType type. Both are exposed for JSON
 * mapping with plain getters and setters, and both stay null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIPlatform {

    @Expose
    public String txt;
    @Expose
    public HCIPlatformType type;

    public String getTxt() {
        return txt;
    }

    public HCIPlatformType getType() {
        return type;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(HCIPlatformType type) {
        this.type = type;
    }

}
