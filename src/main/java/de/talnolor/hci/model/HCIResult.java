/*
 * Models the top level of an answer: id, version, language, an overall error code with its text,
 * and svcResL, the list of HCIServiceResultFrame entries. Each frame carries its own err and
 * errTxt besides the ones held here.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of an HCI answer: one result frame per service request, in order.
 */
public class HCIResult {

    @Expose
    public String id;
    @Expose
    public HCIVersion ver;
    @Expose
    public String lang;
    /**
     * Defaults to HCIServiceError.OK, so an instance built without an error reads as OK rather
     * than null.
     */
    @Expose
    @DefaultValue("OK")
    public HCIServiceError err = HCIServiceError.OK;
    @Expose
    public String errTxt;
    /**
     * Starts empty, so a new instance has no null list. setSvcResL stores the caller's list
     * itself, not a copy.
     */
    @Expose
    public List<HCIServiceResultFrame> svcResL = new ArrayList<>();

    public String getId() {
        return id;
    }

    public HCIVersion getVer() {
        return ver;
    }

    public String getLang() {
        return lang;
    }

    public HCIServiceError getErr() {
        return err;
    }

    public String getErrTxt() {
        return errTxt;
    }

    public List<HCIServiceResultFrame> getSvcResL() {
        return svcResL;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVer(HCIVersion ver) {
        this.ver = ver;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setErr(HCIServiceError err) {
        this.err = err;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }

    public void setSvcResL(List<HCIServiceResultFrame> svcResL) {
        this.svcResL = svcResL;
    }
}
