/*
 * Holds one service call as five exposed fields (configuration, context string, id, method
 * constant and request body) with plain getters and setters; nothing here checks that meth and req
 * fit each other.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequestFrame {

    @Expose
    public HCIRequestConfig cfg;
    @Expose
    public String ctx;
    @Expose
    public String id;
    @Expose
    public HCIServiceMethod meth;
    @Expose
    public HCIServiceRequest req;

    public HCIRequestConfig getCfg() {
        return cfg;
    }

    public String getCtx() {
        return ctx;
    }

    public String getId() {
        return id;
    }

    public HCIServiceMethod getMeth() {
        return meth;
    }

    public HCIServiceRequest getReq() {
        return req;
    }

    public void setCfg(HCIRequestConfig cfg) {
        this.cfg = cfg;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeth(HCIServiceMethod meth) {
        this.meth = meth;
    }

    public void setReq(HCIServiceRequest req) {
        this.req = req;
    }

}
