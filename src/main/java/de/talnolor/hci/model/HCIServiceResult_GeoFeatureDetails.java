/*
 * Holds one HCICommon and one HCIGeoFeature, both plain references that start null. With no list
 * to default to empty, callers must null-check each getter's result.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_GeoFeatureDetails extends HCIServiceResult {

    @Expose
    public HCICommon common;
    @Expose
    public HCIGeoFeature geoFeature;

    public HCICommon getCommon() {
        return common;
    }

    public HCIGeoFeature getGeoFeature() {
        return geoFeature;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setGeoFeature(HCIGeoFeature geoFeature) {
        this.geoFeature = geoFeature;
    }

}
