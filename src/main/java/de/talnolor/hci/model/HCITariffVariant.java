/*
 * Holds two JSON-exposed strings, text and trfCtx, with plain getters and setters that read and
 * replace the fields without checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCITariffVariant {

    @Expose
    public String text;
    @Expose
    public String trfCtx;

    public String getText() {
        return text;
    }

    public String getTrfCtx() {
        return trfCtx;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTrfCtx(String trfCtx) {
        this.trfCtx = trfCtx;
    }

}
