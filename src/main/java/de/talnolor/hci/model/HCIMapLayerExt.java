/*
 * Wraps one map-layer index, mapLayX, with two display flags, selectable and show. The field
 * initializers match the DefaultValue annotations, so a new object starts selectable but not
 * shown, and mapLayX stays null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIMapLayerExt {

    @Expose
    public Integer mapLayX;
    @DefaultValue("true")
    @Expose
    public Boolean selectable = true;
    @DefaultValue("false")
    @Expose
    public Boolean show = false;

    /**
     * 
     * @return
     *     The mapLayX
     */
    public Integer getMapLayX() {
        return mapLayX;
    }

    /**
     * 
     * @return
     *     The selectable
     */
    public Boolean getSelectable() {
        return selectable;
    }

    /**
     * 
     * @return
     *     The show
     */
    public Boolean getShow() {
        return show;
    }

    /**
     * 
     * @param mapLayX
     *     The mapLayX
     */
    public void setMapLayX(Integer mapLayX) {
        this.mapLayX = mapLayX;
    }

    /**
     * 
     * @param selectable
     *     The selectable
     */
    public void setSelectable(Boolean selectable) {
        // The Boolean wrapper accepts null, which clears the default; callers that unbox
        // getSelectable or getShow to a boolean then get a NullPointerException.
        this.selectable = selectable;
    }

    /**
     * 
     * @param show
     *     The show
     */
    public void setShow(Boolean show) {
        this.show = show;
    }

}
