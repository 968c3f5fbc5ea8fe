/*
 * Holds one frame of an answer: its id, error code and text, the method meth, and the result body
 * res. Because res is declared as the base HCIServiceResult, reading a subclass field such as
 * mapLayerConfL of HCIServiceResult_ServerInfo needs a cast.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * One result of an HCI answer; res has the class that meth names.
 */
public class HCIServiceResultFrame {

    @Expose
    public String id;
    /**
     * Defaults to OK on its own, separately from the err of the enclosing HCIResult.
     */
    @Expose
    @DefaultValue("OK")
    public HCIServiceError err = HCIServiceError.OK;
    @Expose
    public String errTxt;
    @Expose
    public HCIServiceMethod meth;
    @Expose
    public HCIServiceResult res;

    public String getId() {
        return id;
    }

    public HCIServiceError getErr() {
        return err;
    }

    public String getErrTxt() {
        return errTxt;
    }

    public HCIServiceMethod getMeth() {
        return meth;
    }

    public HCIServiceResult getRes() {
        return res;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setErr(HCIServiceError err) {
        this.err = err;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }

    public void setMeth(HCIServiceMethod meth) {
        this.meth = meth;
    }

    public void setRes(HCIServiceResult res) {
        this.res = res;
    }
}
