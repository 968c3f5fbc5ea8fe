/*
 * Models one fare information box: a title, subline and description, external content, icoX, a
 * price, the two section references fSecRefX and tSecRefX, messages and fare set references. Every
 * field is exposed. fareSetRefL has only a getter, so it is changed by editing the list that
 * getter returns.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITariffInfoBox {

    @Expose
    public String title;
    @Expose
    public String subline;
    @Expose
    public String description;
    @Expose
    public HCIExternalContent extCont;
    @Expose
    public Integer icoX;
    /**
     * An HCITariffPrice, whose amount counts the smallest unit of its currency.
     */
    @Expose
    public HCITariffPrice price;
    /**
     * Both section references are Integer fields, so they stay null when not set.
     */
    @Expose
    public Integer fSecRefX;
    @Expose
    public Integer tSecRefX;
    /**
     * msgL and fareSetRefL start empty, so a new box has no null lists.
     */
    @Expose
    public List<HCIMessage> msgL = new ArrayList<>();

    @Expose
    public List<Integer> fareSetRefL = new ArrayList<>();

    public List<Integer> getFareSetRefL() {
        return fareSetRefL;
    }

    public String getTitle() {
        return title;
    }

    public String getSubline() {
        return subline;
    }

    public String getDescription() {
        return description;
    }

    public HCIExternalContent getExtCont() {
        return extCont;
    }

    public Integer getIcoX() {
        return icoX;
    }

    public HCITariffPrice getPrice() {
        return price;
    }

    public Integer getFSecRefX() {
        return fSecRefX;
    }

    public Integer getTSecRefX() {
        return tSecRefX;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubline(String subline) {
        this.subline = subline;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtCont(HCIExternalContent extCont) {
        this.extCont = extCont;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setPrice(HCITariffPrice price) {
        this.price = price;
    }

    public void setFSecRefX(Integer fSecRefX) {
        this.fSecRefX = fSecRefX;
    }

    public void setTSecRefX(Integer tSecRefX) {
        this.tSecRefX = tSecRefX;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }
}
