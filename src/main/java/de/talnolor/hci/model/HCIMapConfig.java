/*
 * Groups a map configuration into four exposed lists: base-map layers and overlays as
 * HCIMapLayerExt entries, key-value HCIPropertyPair entries and plain tag strings. Each list
 * starts empty, so a new object returns empty lists rather than null until a setter replaces them.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIMapConfig {

    /**
     * Base maps and overlays hold the same entry type, so the list an HCIMapLayerExt sits in is
     * what separates the two kinds.
     */
    @Expose
    public List<HCIMapLayerExt> baseMapL = new ArrayList<HCIMapLayerExt>();
    @Expose
    public List<HCIPropertyPair> keyValueL = new ArrayList<HCIPropertyPair>();
    @Expose
    public List<HCIMapLayerExt> overlayL = new ArrayList<HCIMapLayerExt>();
    @Expose
    public List<String> tagL = new ArrayList<String>();

    /**
     * 
     * @return
     *     The baseMapL
     */
    public List<HCIMapLayerExt> getBaseMapL() {
        return baseMapL;
    }

    /**
     * 
     * @return
     *     The keyValueL
     */
    public List<HCIPropertyPair> getKeyValueL() {
        return keyValueL;
    }

    /**
     * 
     * @return
     *     The overlayL
     */
    public List<HCIMapLayerExt> getOverlayL() {
        return overlayL;
    }

    /**
     * 
     * @return
     *     The tagL
     */
    public List<String> getTagL() {
        return tagL;
    }

    /**
     * 
     * @param baseMapL
     *     The baseMapL
     */
    public void setBaseMapL(List<HCIMapLayerExt> baseMapL) {
        // Keeps the passed list itself, not a copy, so the caller and this object share later
        // changes; passing null replaces the empty default, and getBaseMapL then returns null.
        this.baseMapL = baseMapL;
    }

    /**
     * 
     * @param keyValueL
     *     The keyValueL
     */
    public void setKeyValueL(List<HCIPropertyPair> keyValueL) {
        this.keyValueL = keyValueL;
    }

    /**
     * 
     * @param overlayL
     *     The overlayL
     */
    public void setOverlayL(List<HCIMapLayerExt> overlayL) {
        this.overlayL = overlayL;
    }

    /**
     * 
     * @param tagL
     *     The tagL
     */
    public void setTagL(List<String> tagL) {
        this.tagL = tagL;
    }

}
