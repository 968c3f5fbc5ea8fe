/*
 * Response data object for a tariff query, grouping message, fare set, info box group and variant
 * lists with a total price, two HCIExternalContent values, a status code and text, booking data
 * and several strings. It has no logic: public fields are read and written directly or through
 * matching getters and setters, and only the four lists get values at construction.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITariffResult {

    @Expose
    public List<HCIMessage> msgL;
    @Expose
    public List<HCITariffFareSet> fareSetL;
    @Expose
    public HCITariffPrice totalPrice;
    /**
     * extCont and extContActionBar share one type but are separate fields, so setting one leaves
     * the other unchanged.
     */
    @Expose
    public HCIExternalContent extCont;
    @Expose
    public HCIExternalContent extContActionBar;
    @Expose
    public List<HCITariffInfoBoxGroup> tariffInfoBoxGroupL;
    /**
     * statusCode is null until set, so readers must allow for a result with no HCITariffStatusCode
     * as well as NA, OFF or OK.
     */
    @Expose
    public HCITariffStatusCode statusCode;
    @Expose
    public String statusText;
    @Expose
    public List<HCITariffVariant> variantL;
    @Expose
    public String addData;
    @Expose
    public HCIBookingResult bkgData;
    @Expose
    public String trfCtxRecon;
    @Expose
    public String clickout;

    {
        // The four lists start empty so code reading a result can iterate them without a null
        // check, unless a setter put null in; totalPrice, extCont, bkgData and the strings begin
        // null.
        msgL = new ArrayList<HCIMessage>();
        fareSetL = new ArrayList<HCITariffFareSet>();
        tariffInfoBoxGroupL = new ArrayList<HCITariffInfoBoxGroup>();
        variantL = new ArrayList<HCITariffVariant>();
    }

    public HCITariffResult() {

    }

    public String getAddData() {
        return addData;
    }

    public HCIBookingResult getBkgData() {
        return bkgData;
    }

    public String getClickout() {
        return clickout;
    }

    public HCIExternalContent getExtCont() {
        return extCont;
    }

    public HCIExternalContent getExtContActionBar() {
        return extContActionBar;
    }

    public List<HCITariffFareSet> getFareSetL() {
        return fareSetL;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public HCITariffStatusCode getStatusCode() {
        return statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public List<HCITariffInfoBoxGroup> getTariffInfoBoxGroupL() {
        return tariffInfoBoxGroupL;
    }

    public HCITariffPrice getTotalPrice() {
        return totalPrice;
    }

    public String getTrfCtxRecon() {
        return trfCtxRecon;
    }

    public List<HCITariffVariant> getVariantL() {
        return variantL;
    }

    public void setAddData(String addData) {
        this.addData = addData;
    }

    public void setBkgData(HCIBookingResult bkgData) {
        this.bkgData = bkgData;
    }

    public void setClickout(String clickout) {
        this.clickout = clickout;
    }

    public void setExtCont(HCIExternalContent extCont) {
        this.extCont = extCont;
    }

    public void setExtContActionBar(HCIExternalContent extContActionBar) {
        this.extContActionBar = extContActionBar;
    }

    /**
     * Setters keep the caller's list itself, not a copy, so later changes to that list show
     * through getFareSetL.
     */
    public void setFareSetL(List<HCITariffFareSet> fareSetL) {
        this.fareSetL = fareSetL;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setStatusCode(HCITariffStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTariffInfoBoxGroupL(List<HCITariffInfoBoxGroup> tariffInfoBoxGroupL) {
        this.tariffInfoBoxGroupL = tariffInfoBoxGroupL;
    }

    public void setTotalPrice(HCITariffPrice totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTrfCtxRecon(String trfCtxRecon) {
        this.trfCtxRecon = trfCtxRecon;
    }

    public void setVariantL(List<HCITariffVariant> variantL) {
        this.variantL = variantL;
    }

}
