/*
 * Holds one attribute entry: code and name strings and two separate Boolean fields, isActivated
 * and isDeactivated. Nothing ties the two flags together, so both may be true, both false or both
 * null at once. Readers must handle each case instead of deriving one flag from the other.
 * Accessors only read or overwrite fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCISubscrRTAttribute {

    @Expose
    public String code;

    @Expose
    public Boolean isActivated;

    @Expose
    public Boolean isDeactivated;

    @Expose
    public String name;

    public HCISubscrRTAttribute() {
    }

    public String getCode() {
        return code;
    }

    /**
     * Boxed Boolean that is null when never set, so a condition such as if (getIsActivated())
     * throws NullPointerException on an unset value.
     */
    public Boolean getIsActivated() {
        return isActivated;
    }

    public Boolean getIsDeactivated() {
        return isDeactivated;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsDeactivated(Boolean isDeactivated) {
        this.isDeactivated = isDeactivated;
    }

    public void setName(String name) {
        this.name = name;
    }

}
