/*
 * Extends HCIServiceResult with an HCICommon and a list of HCIGeoFeature.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_GeoFeatureGeoPos extends HCIServiceResult {

    @Expose
    public HCICommon common;
    /**
     * Starts as an empty ArrayList, so getGeoFeatures returns an empty list when no features were
     * assigned; setGeoFeatures replaces the list rather than merging into it.
     */
    @Expose
    public List<HCIGeoFeature> geoFeatures = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<HCIGeoFeature> getGeoFeatures() {
        return geoFeatures;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setGeoFeatures(List<HCIGeoFeature> geoFeatures) {
        this.geoFeatures = geoFeatures;
    }

}
