/*
 * Plain data holder for one message entry that is mapped to and from JSON through the de.talnolor
 * gson annotations. Every field carries @Expose, and the getters and setters only read or replace
 * one field each. The list fields start as empty ArrayLists, and five fields (dspl, minor,
 * persist, prio, sort) start at the values their @DefaultValue strings name, so a new object has
 * those values before anything is set. No method checks values or ties one field to another, so
 * keeping the Integer fields consistent is up to the caller.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIMessage {

    @Expose
    public Integer extCX;
    @Expose
    @Extension({"DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer fIdx;
    @Expose
    public Integer fLocX;
    @Expose
    public Integer himX;
    @Expose
    public Integer remX;
    @Expose
    public HCIMessageStyleType sty;
    @Expose
    @Extension({"DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer tIdx;
    @Expose
    public Integer tLocX;
    @Expose
    public HCIColor txtC;
    @Expose
    public HCIMessageType type;
    /**
     * The three lists start empty rather than null, so getCntL, getFrmL and getTagL return a list
     * until a setter stores null.
     */
    @Expose
    public List<HCIMessageContentType> cntL = new ArrayList<>();
    @Expose
    public List<HCIMessageFormatType> frmL = new ArrayList<>();
    @Expose
    public List<HCIMessageTagType> tagL = new ArrayList<>();
    @Expose
    @DefaultValue("U")
    public HCIMessageDisplayType dspl = HCIMessageDisplayType.U;
    @Expose
    @DefaultValue("0")
    public Integer minor = 0;
    @Expose
    @DefaultValue("true")
    public Boolean persist = true;
    @Expose
    @DefaultValue("0")
    public Integer prio = 0;
    @Expose
    @DefaultValue("30000")
    public Integer sort = 30000;

    /**
     * Returns the stored list itself, so adding to the result changes this message's content list.
     */
    public List<HCIMessageContentType> getCntL() {
        return cntL;
    }

    public HCIMessageDisplayType getDspl() {
        return dspl;
    }

    public Integer getExtCX() {
        return extCX;
    }

    public Integer getFIdx() {
        return fIdx;
    }

    public Integer getFLocX() {
        return fLocX;
    }

    public List<HCIMessageFormatType> getFrmL() {
        return frmL;
    }

    public Integer getHimX() {
        return himX;
    }

    public Integer getMinor() {
        return minor;
    }

    public Boolean getPersist() {
        return persist;
    }

    public Integer getPrio() {
        return prio;
    }

    public Integer getRemX() {
        return remX;
    }

    public Integer getSort() {
        return sort;
    }

    public HCIMessageStyleType getSty() {
        return sty;
    }

    public Integer getTIdx() {
        return tIdx;
    }

    public Integer getTLocX() {
        return tLocX;
    }

    public List<HCIMessageTagType> getTagL() {
        return tagL;
    }

    public HCIColor getTxtC() {
        return txtC;
    }

    public HCIMessageType getType() {
        return type;
    }

    /**
     * Keeps the caller's list reference as given; passing null makes getCntL return null
     * afterwards.
     */
    public void setCntL(List<HCIMessageContentType> cntL) {
        this.cntL = cntL;
    }

    public void setDspl(HCIMessageDisplayType dspl) {
        this.dspl = dspl;
    }

    public void setExtCX(Integer extCX) {
        this.extCX = extCX;
    }

    public void setFIdx(Integer fIdx) {
        this.fIdx = fIdx;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public void setFrmL(List<HCIMessageFormatType> frmL) {
        this.frmL = frmL;
    }

    public void setHimX(Integer himX) {
        this.himX = himX;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public void setPersist(Boolean persist) {
        this.persist = persist;
    }

    public void setPrio(Integer prio) {
        this.prio = prio;
    }

    public void setRemX(Integer remX) {
        this.remX = remX;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSty(HCIMessageStyleType sty) {
        this.sty = sty;
    }

    public void setTIdx(Integer tIdx) {
        this.tIdx = tIdx;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }

    public void setTagL(List<HCIMessageTagType> tagL) {
        this.tagL = tagL;
    }

    public void setTxtC(HCIColor txtC) {
        this.txtC = txtC;
    }

    public void setType(HCIMessageType type) {
        this.type = type;
    }

}
