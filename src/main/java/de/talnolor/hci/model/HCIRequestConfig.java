/*
 * Groups two request settings, polyEnc and rtMode, each typed by its own enum and exposed with a
 * getter and setter placed next to it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIRequestConfig {

    @Expose
    public HCIPolylineEncoding polyEnc;

    public HCIPolylineEncoding getPolyEnc() {
        return polyEnc;
    }

    public void setPolyEnc(HCIPolylineEncoding polyEnc) {
        this.polyEnc = polyEnc;
    }

    @Expose
    public HCIRTMode rtMode;

    public HCIRTMode getRtMode() {
        return rtMode;
    }

    public void setRtMode(HCIRTMode rtMode) {
        this.rtMode = rtMode;
    }
}
