package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Neither field has a default. Both stay null unless set or present in the input.
 */
public class HCIFareNamedValue {

    @Expose
    public String N;
    @Expose
    public String V;

    /**
     * 
     * @return
     *     The N
     */
    public String getN() {
        return N;
    }

    /**
     * 
     * @return
     *     The V
     */
    public String getV() {
        return V;
    }

    /**
     * 
     * @param N
     *     The N
     */
    public void setN(String N) {
        this.N = N;
    }

    /**
     * 
     * @param V
     *     The V
     */
    public void setV(String V) {
        this.V = V;
    }

}
