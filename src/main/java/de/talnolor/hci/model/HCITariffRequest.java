/*
 * Request data object for a tariff query, holding lists of HCITariffTicket and
 * HCITariffTravellerProfile, an HCITariffCustomerType, jnyCl, an HCITariffRequestType, the strings
 * cId, tarMode and tvlrProfData, and a tixCheck flag. Several fields carry @DefaultValue, and the
 * initializer sets the same values in code, so a new object already holds jnyCl 0, rType FULL and
 * tixCheck false. Setters assign directly with no validation, null included.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCITariffRequest {

    @Expose
    @Extension("DYNAMO.1")
    public List<HCITariffTicket> tixList;
    @Expose
    public List<HCITariffTravellerProfile> tvlrProf;
    @Expose
    public HCITariffCustomerType cType;
    @DefaultValue("0")
    @Expose
    public Integer jnyCl;
    @DefaultValue("FULL")
    @Expose
    public HCITariffRequestType rType;
    @Expose
    public String cId;
    /**
     * tarMode is tagged with a list of extension labels but has no default, so it stays null
     * unless set.
     */
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    @Expose
    public String tarMode;
    @Expose
    public String tvlrProfData;
    @DefaultValue("false")
    @Expose
    @Extension("DYNAMO.1")
    public Boolean tixCheck = false;
    {
        // The lists start empty, so a request with no tickets or profiles holds empty lists rather
        // than null; cType, cId, tarMode and tvlrProfData have no default and stay null.
        tixList = new ArrayList<HCITariffTicket>();
        tvlrProf = new ArrayList<HCITariffTravellerProfile>();
        jnyCl = 0;
        rType = HCITariffRequestType.FULL;
        tixCheck = false;
    }

    public HCITariffRequest() {

    }

    public String getCId() {
        return cId;
    }

    public HCITariffCustomerType getCType() {
        return cType;
    }

    public Integer getJnyCl() {
        return jnyCl;
    }

    public HCITariffRequestType getRType() {
        return rType;
    }

    public String getTarMode() {
        return tarMode;
    }

    public Boolean getTixCheck() {
        return tixCheck;
    }

    public List<HCITariffTicket> getTixList() {
        return tixList;
    }

    public List<HCITariffTravellerProfile> getTvlrProf() {
        return tvlrProf;
    }

    public String getTvlrProfData() {
        return tvlrProfData;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public void setCType(HCITariffCustomerType cType) {
        this.cType = cType;
    }

    public void setJnyCl(Integer jnyCl) {
        this.jnyCl = jnyCl;
    }

    public void setRType(HCITariffRequestType rType) {
        this.rType = rType;
    }

    public void setTarMode(String tarMode) {
        this.tarMode = tarMode;
    }

    public void setTixCheck(Boolean tixCheck) {
        this.tixCheck = tixCheck;
    }

    public void setTixList(List<HCITariffTicket> tixList) {
        this.tixList = tixList;
    }

    public void setTvlrProf(List<HCITariffTravellerProfile> tvlrProf) {
        this.tvlrProf = tvlrProf;
    }

    public void setTvlrProfData(String tvlrProfData) {
        this.tvlrProfData = tvlrProfData;
    }

}
