/*
 * Holds the fields of one request type as public, annotated fields with matching getters and
 * setters, and extends HCIServiceRequest. Each getter returns the field as stored and each setter
 * replaces it without checks, so null is accepted for every field. Two fields start with non-null
 * values that repeat the strings in their @DefaultValue annotations.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIServiceRequest_LocMatch extends HCIServiceRequest {

	
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a"
    ,"DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a","DB.R19.06.a","DB.R19.12.a"})
    @Expose
    public String cntry;
    
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a"
    ,"DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a","DB.R19.06.a","DB.R19.12.a"})
    @DefaultValue("GS")
    @Expose
    public HCILocMatchDataSource dts = HCILocMatchDataSource.GS;

    @Expose
    public HCILocationInput input;

    @DefaultValue("true")
    @Expose
    public Boolean getProducts = Boolean.TRUE;

    public String getCntry() {
        return cntry;
    }

    public HCILocMatchDataSource getDts() {
        return dts;
    }

    public Boolean getGetProducts() {
        return getProducts;
    }

    public HCILocationInput getInput() {
        return input;
    }

    public void setCntry(String cntry) {
        this.cntry = cntry;
    }

    public void setDts(HCILocMatchDataSource dts) {
        this.dts = dts;
    }

    public void setGetProducts(Boolean getProducts) {
        this.getProducts = getProducts;
    }

    public void setInput(HCILocationInput input) {
        this.input = input;
    }

}
