/*
 * Filter record combining a meta string, an HCIGisFilterMode, an HCIGisFilterType and an
 * HCIGisProfile; every field is null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIGisFilter {

    @Expose
    public String meta;
    /**
     * mode and type are enums, so a string must first go through HCIGisFilterMode.fromValue or
     * HCIGisFilterType.fromValue, which throw on unknown strings.
     */
    @Expose
    public HCIGisFilterMode mode;
    @Expose
    public HCIGisProfile profile;
    @Expose
    public HCIGisFilterType type;

    public String getMeta() {
        return meta;
    }

    public HCIGisFilterMode getMode() {
        return mode;
    }

    public HCIGisProfile getProfile() {
        return profile;
    }

    public HCIGisFilterType getType() {
        return type;
    }

    public void setMeta(String value) {
        meta = value;
    }

    public void setMode(HCIGisFilterMode value) {
        mode = value;
    }

    public void setProfile(HCIGisProfile value) {
        profile = value;
    }

    public void setType(HCIGisFilterType value) {
        type = value;
    }

}
