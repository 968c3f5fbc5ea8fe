/*
 * Holds a filter whose mode is type, plus the two strings startIds and endIds, all three exposed
 * with plain getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCILocationNGrammFilter {

    /**
     * Typed by HCILocationNGrammFilterMode, so only its constants or null can be stored.
     */
    @Expose
    public HCILocationNGrammFilterMode type;
    @Expose
    public String startIds;
    @Expose
    public String endIds;

    public HCILocationNGrammFilterMode getType() {
        return type;
    }

    public String getStartIds() {
        return startIds;
    }

    public String getEndIds() {
        return endIds;
    }

    public void setType(HCILocationNGrammFilterMode type) {
        this.type = type;
    }

    public void setStartIds(String startIds) {
        this.startIds = startIds;
    }

    public void setEndIds(String endIds) {
        this.endIds = endIds;
    }
}
