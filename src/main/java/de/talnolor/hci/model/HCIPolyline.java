package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The coordinate fields (crdEncYX, crdEncS, crdEncF, crdEncZ, crdEncDist) are kept as strings.
 * Nothing in this class decodes or checks them.
 */
public class HCIPolyline {

    @DefaultValue("2")
    @Expose
    public Integer dim = 2;
    @Expose
    public String crdEncYX;
    @Expose
    public String crdEncS;
    /**
     * delta is a boxed Boolean with no default, so null (not set) is distinct from false.
     */
    @Expose
    public Boolean delta;
    @Expose
    public String crdEncF;
    @Expose
    public String crdEncZ;
    /**
     * The lists start empty, not null, but every setter accepts null. Code that reads them cannot
     * assume they are non-null.
     */
    @Expose
    public List<HCIPolyPointLocationRef> ppLocRefL = new ArrayList<HCIPolyPointLocationRef>();
    @Expose
    public List<HCIAnnotationSegment> annoL = new ArrayList<HCIAnnotationSegment>();
    @Expose
    public String crdEncDist;
    @Expose
    public List<Integer> crdNumL = new ArrayList<Integer>();
    /**
     * lDrawStyleX has no default and stays null until set. Unboxing it to int without a check
     * throws NullPointerException.
     */
    @Expose
    public Integer lDrawStyleX;

    /**
     * 
     * @return
     *     The dim
     */
    public Integer getDim() {
        return dim;
    }

    /**
     * 
     * @param dim
     *     The dim
     */
    public void setDim(Integer dim) {
        this.dim = dim;
    }

    /**
     * 
     * @return
     *     The crdEncYX
     */
    public String getCrdEncYX() {
        return crdEncYX;
    }

    /**
     * 
     * @param crdEncYX
     *     The crdEncYX
     */
    public void setCrdEncYX(String crdEncYX) {
        this.crdEncYX = crdEncYX;
    }

    /**
     * 
     * @return
     *     The crdEncS
     */
    public String getCrdEncS() {
        return crdEncS;
    }

    /**
     * 
     * @param crdEncS
     *     The crdEncS
     */
    public void setCrdEncS(String crdEncS) {
        this.crdEncS = crdEncS;
    }

    /**
     * 
     * @return
     *     The delta
     */
    public Boolean getDelta() {
        return delta;
    }

    /**
     * 
     * @param delta
     *     The delta
     */
    public void setDelta(Boolean delta) {
        this.delta = delta;
    }

    /**
     * 
     * @return
     *     The crdEncF
     */
    public String getCrdEncF() {
        return crdEncF;
    }

    /**
     * 
     * @param crdEncF
     *     The crdEncF
     */
    public void setCrdEncF(String crdEncF) {
        this.crdEncF = crdEncF;
    }

    /**
     * 
     * @return
     *     The crdEncZ
     */
    public String getCrdEncZ() {
        return crdEncZ;
    }

    /**
     * 
     * @param crdEncZ
     *     The crdEncZ
     */
    public void setCrdEncZ(String crdEncZ) {
        this.crdEncZ = crdEncZ;
    }

    /**
     * 
     * @return
     *     The ppLocRefL
     */
    public List<HCIPolyPointLocationRef> getPpLocRefL() {
        // This returns the stored list itself, so adding to it changes this polyline.
        return ppLocRefL;
    }

    /**
     * 
     * @param ppLocRefL
     *     The ppLocRefL
     */
    public void setPpLocRefL(List<HCIPolyPointLocationRef> ppLocRefL) {
        // This stores the passed list by reference, not as a copy. Later changes the caller makes
        // show through the getter.
        this.ppLocRefL = ppLocRefL;
    }

    /**
     * 
     * @return
     *     The annoL
     */
    public List<HCIAnnotationSegment> getAnnoL() {
        return annoL;
    }

    /**
     * 
     * @param annoL
     *     The annoL
     */
    public void setAnnoL(List<HCIAnnotationSegment> annoL) {
        this.annoL = annoL;
    }

    /**
     * 
     * @return
     *     The crdEncDist
     */
    public String getCrdEncDist() {
        return crdEncDist;
    }

    /**
     * 
     * @param crdEncDist
     *     The crdEncDist
     */
    public void setCrdEncDist(String crdEncDist) {
        this.crdEncDist = crdEncDist;
    }

    /**
     * 
     * @return
     *     The crdNumL
     */
    public List<Integer> getCrdNumL() {
        return crdNumL;
    }

    /**
     * 
     * @param crdNumL
     *     The crdNumL
     */
    public void setCrdNumL(List<Integer> crdNumL) {
        this.crdNumL = crdNumL;
    }

    /**
     * 
     * @return
     *     The lDrawStyleX
     */
    public Integer getLDrawStyleX() {
        return lDrawStyleX;
    }

    /**
     * 
     * @param lDrawStyleX
     *     The lDrawStyleX
     */
    public void setLDrawStyleX(Integer lDrawStyleX) {
        this.lDrawStyleX = lDrawStyleX;
    }

}
