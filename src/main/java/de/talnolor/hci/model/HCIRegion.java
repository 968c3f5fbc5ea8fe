/*
 * Simple data holder for a region's numeric extId and its name, both null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIRegion {

    /**
     * Boxed Integer, so a missing value stays null rather than becoming zero.
     */
    @Expose
    public Integer extId;
    @Expose
    public String name;

    public Integer getExtId() {
        return extId;
    }

    public void setExtId(final Integer extId) {
        this.extId = extId;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

}
