package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Both fields start null. Since HCIGeoFeatureType has only TRAFFIC, a non-null type is always that
 * constant, and subType is unchecked free text.
 */
public class HCIGeoFeatureTypeSelection {

    @Expose
    public String subType;
    @Expose
    public HCIGeoFeatureType type;

    /**
     * 
     * @return
     *     The subType
     */
    public String getSubType() {
        return subType;
    }

    /**
     * 
     * @return
     *     The type
     */
    public HCIGeoFeatureType getType() {
        return type;
    }

    /**
     * 
     * @param subType
     *     The subType
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(HCIGeoFeatureType type) {
        this.type = type;
    }

}
