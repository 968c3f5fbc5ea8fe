/*
 * Groups a result code, an external error of type HCISubscrError and an internalError string, each
 * with a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCISubscrResultStatus {

    @DefaultValue("UNDEF")
    @Expose
    public HCISubscrError externalError;
    @Expose
    public String internalError;
    @Expose
    public HCISubscrResultCode resultCode;

    public HCISubscrResultStatus() {
        externalError = HCISubscrError.UNDEF;

    }

    public HCISubscrError getExternalError() {
        return externalError;
    }

    public String getInternalError() {
        return internalError;
    }

    public HCISubscrResultCode getResultCode() {
        return resultCode;
    }

    public void setExternalError(HCISubscrError externalError) {
        this.externalError = externalError;
    }

    public void setInternalError(String value) {
        this.internalError = value;
    }

    public void setResultCode(HCISubscrResultCode value) {
        this.resultCode = value;
    }

}
