/*
 * Holds one list FEL of HCIFareEntity, initialized empty so a new instance returns an empty list;
 * setFEL replaces the reference itself.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIFareCommon {

    @Expose
    public List<HCIFareEntity> FEL = new ArrayList<HCIFareEntity>();

    /**
     * 
     * @return
     *     The FEL
     */
    public List<HCIFareEntity> getFEL() {
        return FEL;
    }

    /**
     * 
     * @param FEL
     *     The FEL
     */
    public void setFEL(List<HCIFareEntity> FEL) {
        this.FEL = FEL;
    }

}
