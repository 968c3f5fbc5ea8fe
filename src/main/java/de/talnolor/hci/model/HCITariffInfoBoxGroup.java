/*
 * Plain data holder for a caption, a list of HCIMessage and a list of HCITariffInfoBox; the fields
 * are public and are also reachable through getters and setters that read or assign them directly.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITariffInfoBoxGroup {

    @Expose
    public List<HCIMessage> msgL;
    @Expose
    public List<HCITariffInfoBox> tariffInfoBoxL;
    @Expose
    public String caption;

    {
        // Both lists start empty rather than null, so callers can add to them at once, though a
        // setter can still replace either with null.
        msgL = new ArrayList<HCIMessage>();
        tariffInfoBoxL = new ArrayList<HCITariffInfoBox>();
    }

    public HCITariffInfoBoxGroup() {

    }

    public String getCaption() {
        return caption;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public List<HCITariffInfoBox> getTariffInfoBoxL() {
        return tariffInfoBoxL;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setTariffInfoBoxL(List<HCITariffInfoBox> tariffInfoBoxL) {
        this.tariffInfoBoxL = tariffInfoBoxL;
    }

}
