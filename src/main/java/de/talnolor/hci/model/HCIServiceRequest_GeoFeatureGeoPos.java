/*
 * Describes a geo-feature query by position: a geographic selection, a type selection, a validity
 * selection, a provider string and a result limit. Every field starts null and none has a
 * @DefaultValue, so anything the caller leaves unset stays null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_GeoFeatureGeoPos extends HCIServiceRequest {
    @Expose
    public HCIGeoSelection geoSelect;
    /**
     * Boxed Integer with no initializer, so an unset limit is null rather than zero.
     */
    @Expose
    public Integer maxResults;
    /**
     * A plain string, passed through without any lookup or check.
     */
    @Expose
    public String provider;
    @Expose
    public HCIGeoFeatureTypeSelection typeSelect;
    @Expose
    public HCIGeoFeatureValiditySelection validity;

    public HCIGeoSelection getGeoSelect() {
        return geoSelect;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public String getProvider() {
        return provider;
    }

    public HCIGeoFeatureTypeSelection getTypeSelect() {
        return typeSelect;
    }

    public HCIGeoFeatureValiditySelection getValidity() {
        return validity;
    }

    public void setGeoSelect(HCIGeoSelection value) {
        this.geoSelect = value;
    }

    public void setMaxResults(Integer value) {
        this.maxResults = value;
    }

    public void setProvider(String value) {
        this.provider = value;
    }

    public void setTypeSelect(HCIGeoFeatureTypeSelection value) {
        this.typeSelect = value;
    }

    public void setValidity(HCIGeoFeatureValiditySelection value) {
        this.validity = value;
    }
}
