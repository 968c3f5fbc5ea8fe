package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * One connection to be reconstructed by the server: ctx is its reconstruction key.
 */
public class HCIReconstruction {

    @Expose
    public String ctx;

    public String getCtx() {
        return ctx;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }
}
