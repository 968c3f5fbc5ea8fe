/*
 * Describes one text instruction: an id string, a mode from HCITextInstructionMode, a type from
 * HCITextInstructionType, and three Integer fields locX, prodX and urlX. All are exposed for JSON,
 * with direct getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCITextInstruction {

    @Expose
    public String id;
    /**
     * The three Integer fields are boxed, so an absent value stays null rather than 0, and callers
     * that unbox them must check for null first.
     */
    @Expose
    public Integer locX;
    @Expose
    public HCITextInstructionMode mode;
    @Expose
    public Integer prodX;
    @Expose
    public HCITextInstructionType type;
    @Expose
    public Integer urlX;

    public String getId() {
        return id;
    }

    public Integer getLocX() {
        return locX;
    }

    public HCITextInstructionMode getMode() {
        return mode;
    }

    public Integer getProdX() {
        return prodX;
    }

    public HCITextInstructionType getType() {
        return type;
    }

    public Integer getUrlX() {
        return urlX;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    public void setMode(HCITextInstructionMode mode) {
        this.mode = mode;
    }

    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    public void setType(HCITextInstructionType type) {
        this.type = type;
    }

    public void setUrlX(Integer urlX) {
        this.urlX = urlX;
    }

}
