package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIEco {

    /**
     * A value left at 0.0 cannot be told apart from a real zero reading.
     */
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double co2 = 0.0;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double co2f = 0.0;
    /**
     * dist starts at -1 while the Doubles start at 0.0, so an unset dist reads as -1. Test dist >=
     * 0 before adding distances.
     */
    @Expose
    @DefaultValue("-1")
    public java.lang.Integer dist = -1;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double nmhc = 0.0;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double nox = 0.0;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double part = 0.0;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double part10 = 0.0;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double partV = 0.0;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double prime = 0.0;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double primef = 0.0;
    @Expose
    @Extension({
        "MMILUX.1",
        "MMILUX.2",
        "MMILUX.3",
        "MMILUX.4",
        "MMILUX.5"
    })
    public java.lang.Integer rating;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double so2 = 0.0;
    @Expose
    @DefaultValue("PUT")
    public de.talnolor.hci.model.HCIEcoCarrierType type = de.talnolor.hci.model.HCIEcoCarrierType.PUT;
    @Expose
    @DefaultValue("0.000000")
    public java.lang.Double ubp = 0.0;

    /**
     * 
     * @return
     *     The co2
     */
    public java.lang.Double getCo2() {
        return co2;
    }

    /**
     * 
     * @return
     *     The co2f
     */
    public java.lang.Double getCo2f() {
        return co2f;
    }

    /**
     * 
     * @return
     *     The dist
     */
    public java.lang.Integer getDist() {
        return dist;
    }

    /**
     * 
     * @return
     *     The nmhc
     */
    public java.lang.Double getNmhc() {
        return nmhc;
    }

    /**
     * 
     * @return
     *     The nox
     */
    public java.lang.Double getNox() {
        return nox;
    }

    /**
     * 
     * @return
     *     The part
     */
    public java.lang.Double getPart() {
        return part;
    }

    /**
     * 
     * @return
     *     The part10
     */
    public java.lang.Double getPart10() {
        return part10;
    }

    /**
     * 
     * @return
     *     The partV
     */
    public java.lang.Double getPartV() {
        return partV;
    }

    /**
     * 
     * @return
     *     The prime
     */
    public java.lang.Double getPrime() {
        return prime;
    }

    /**
     * 
     * @return
     *     The primef
     */
    public java.lang.Double getPrimef() {
        return primef;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public java.lang.Integer getRating() {
        return rating;
    }

    /**
     * 
     * @return
     *     The so2
     */
    public java.lang.Double getSo2() {
        return so2;
    }

    /**
     * 
     * @return
     *     The type
     */
    public de.talnolor.hci.model.HCIEcoCarrierType getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The ubp
     */
    public java.lang.Double getUbp() {
        return ubp;
    }

    /**
     * 
     * @param co2
     *     The co2
     */
    public void setCo2(java.lang.Double co2) {
        // Setters accept null and replace the default, so a getter may return null afterwards.
        // Unboxing that null throws NullPointerException.
        this.co2 = co2;
    }

    /**
     * 
     * @param co2f
     *     The co2f
     */
    public void setCo2f(java.lang.Double co2f) {
        this.co2f = co2f;
    }

    /**
     * 
     * @param dist
     *     The dist
     */
    public void setDist(java.lang.Integer dist) {
        this.dist = dist;
    }

    /**
     * 
     * @param nmhc
     *     The nmhc
     */
    public void setNmhc(java.lang.Double nmhc) {
        this.nmhc = nmhc;
    }

    /**
     * 
     * @param nox
     *     The nox
     */
    public void setNox(java.lang.Double nox) {
        this.nox = nox;
    }

    /**
     * 
     * @param part
     *     The part
     */
    public void setPart(java.lang.Double part) {
        this.part = part;
    }

    /**
     * 
     * @param part10
     *     The part10
     */
    public void setPart10(java.lang.Double part10) {
        this.part10 = part10;
    }

    /**
     * 
     * @param partV
     *     The partV
     */
    public void setPartV(java.lang.Double partV) {
        this.partV = partV;
    }

    /**
     * 
     * @param prime
     *     The prime
     */
    public void setPrime(java.lang.Double prime) {
        this.prime = prime;
    }

    /**
     * 
     * @param primef
     *     The primef
     */
    public void setPrimef(java.lang.Double primef) {
        this.primef = primef;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(java.lang.Integer rating) {
        this.rating = rating;
    }

    /**
     * 
     * @param so2
     *     The so2
     */
    public void setSo2(java.lang.Double so2) {
        this.so2 = so2;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(de.talnolor.hci.model.HCIEcoCarrierType type) {
        // Passing null drops the PUT default.
        this.type = type;
    }

    /**
     * 
     * @param ubp
     *     The ubp
     */
    public void setUbp(java.lang.Double ubp) {
        this.ubp = ubp;
    }

}
