/*
 * Holds integer entries in polyXL and HCIGraphNode entries in viewAlternatives, each with a getter
 * and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIPolylineGroup {

    /**
     * Both lists start empty rather than null, so getters return non-null until null is assigned.
     */
    @Expose
    public List<Integer> polyXL = new ArrayList<Integer>();
    @Expose
    public List<HCIGraphNode> viewAlternatives = new ArrayList<HCIGraphNode>();

    /**
     * 
     * @return
     *     The polyXL
     */
    public List<Integer> getPolyXL() {
        // Returns the stored list itself, so changes made through it alter this object.
        return polyXL;
    }

    /**
     * 
     * @param polyXL
     *     The polyXL
     */
    public void setPolyXL(List<Integer> polyXL) {
        this.polyXL = polyXL;
    }

    /**
     * 
     * @return
     *     The viewAlternatives
     */
    public List<HCIGraphNode> getViewAlternatives() {
        return viewAlternatives;
    }

    /**
     * 
     * @param viewAlternatives
     *     The viewAlternatives
     */
    public void setViewAlternatives(List<HCIGraphNode> viewAlternatives) {
        this.viewAlternatives = viewAlternatives;
    }

}
