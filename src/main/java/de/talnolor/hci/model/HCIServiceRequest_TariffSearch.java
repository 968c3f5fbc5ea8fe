package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Tariff lookup from dep to arr, with optional intermediate points in viaL.
 */
public class HCIServiceRequest_TariffSearch extends HCIServiceRequest {
    @Expose
    public HCILocation dep;
    @Expose
    public HCILocation arr;
    /**
     * Starts empty, so a search with no vias sends an empty list rather than null, unless setViaL
     * passes null.
     */
    @Expose
    public List<HCITariffVia> viaL = new ArrayList<HCITariffVia>();
    /**
     * Defaults to true in both the annotation and the initializer, unlike the false getDetails
     * defaults of the subscription requests. Change the two together.
     */
    @DefaultValue("true")
    @Expose
    public Boolean singleTicket = true;
    /**
     * purchase, travel, fareGroup and trfCtx are opaque keys passed through as strings, with no
     * default and no parsing here.
     */
    @Expose
    public String purchase;
    @Expose
    public String travel;
    @Expose
    public String fareGroup;
    @Expose
    public String trfCtx;

    /**
     * Arrival location
     */
    public HCILocation getArr() {
        return arr;
    }

    /**
     * Departure location
     */
    public HCILocation getDep() {
        return dep;
    }

    /**
     * FareGroup
     */
    public String getFareGroup() {
        return fareGroup;
    }

    /**
     * Shop specific purchase key
     */
    public String getPurchase() {
        return purchase;
    }

    /**
     * Tariff search: for single ticket
     */
    public Boolean getSingleTicket() {
        return singleTicket;
    }

    /**
     * Shop specific travel context key
     */
    public String getTravel() {
        return travel;
    }

    /**
     * Tariff context key
     */
    public String getTrfCtx() {
        return trfCtx;
    }

    /**
     * List of via locations
     */
    public List<HCITariffVia> getViaL() {
        // Returns the live list, so adding to the result adds vias to this request.
        return viaL;
    }

    /**
     * Arrival location
     *
     * @see #getArr
     */
    public void setArr(HCILocation arr) {
        this.arr = arr;
    }

    /**
     * Departure location
     *
     * @see #getDep
     */
    public void setDep(HCILocation dep) {
        this.dep = dep;
    }

    /**
     * FareGroup
     *
     * @see #getFareGroup
     */
    public void setFareGroup(String fareGroup) {
        this.fareGroup = fareGroup;
    }

    /**
     * Shop specific purchase key
     *
     * @see #getPurchase
     */
    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    /**
     * Tariff search: for single ticket
     *
     * @see #getSingleTicket
     */
    public void setSingleTicket(Boolean singleTicket) {
        this.singleTicket = singleTicket;
    }

    /**
     * Shop specific travel context key
     *
     * @see #getTravel
     */
    public void setTravel(String travel) {
        this.travel = travel;
    }

    /**
     * Tariff context key
     *
     * @see #getTrfCtx
     */
    public void setTrfCtx(String trfCtx) {
        this.trfCtx = trfCtx;
    }

    /**
     * List of via locations
     *
     * @see #getViaL
     */
    public void setViaL(List<HCITariffVia> viaL) {
        // Stores the given list itself, not a copy. Null replaces the empty default.
        this.viaL = viaL;
    }
}
