package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIMapLayer {

    /**
     * -1 is held when no alpha is given. Because the field is boxed, it can also be null after
     * setAlpha(null).
     */
    @DefaultValue("-1")
    @Expose
    public Integer alpha;
    @Expose
    public String attrb;
    @Expose
    public HCIGeoRect extent;
    @Expose
    public Integer icoX;
    @Expose
    public String id;
    @Expose
    public HCIGeoRect initBBox;
    @Expose
    public String lbl;
    @DefaultValue("U")
    @Expose
    public HCIMapLayerProjection proj;
    /**
     * The only list field. It starts empty, while every other unset reference field is null.
     */
    @Expose
    public List<String> subd = new ArrayList<String>();
    @Expose
    public String type;
    @Expose
    public String url;
    /**
     * A new layer reports zoomMin -1 and zoomMax -1. A plain check such as level <= zoomMax would
     * then reject every level, since 5 <= -1 is false.
     */
    @DefaultValue("-1")
    @Expose
    public Integer zoomMax;
    @DefaultValue("-1")
    @Expose
    public Integer zoomMin;

    public HCIMapLayer() {
        this.alpha = -1;
        // U is the default projection.
        this.proj = HCIMapLayerProjection.U;
        this.zoomMax = -1;
        this.zoomMin = -1;
    }

    /**
     * 
     * @return
     *     The alpha
     */
    public Integer getAlpha() {
        return alpha;
    }

    /**
     * 
     * @return
     *     The attrb
     */
    public String getAttrb() {
        return attrb;
    }

    /**
     * 
     * @return
     *     The extent
     */
    public HCIGeoRect getExtent() {
        return extent;
    }

    /**
     * 
     * @return
     *     The icoX
     */
    public Integer getIcoX() {
        return icoX;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The initBBox
     */
    public HCIGeoRect getInitBBox() {
        return initBBox;
    }

    /**
     * 
     * @return
     *     The lbl
     */
    public String getLbl() {
        return lbl;
    }

    /**
     * 
     * @return
     *     The proj
     */
    public HCIMapLayerProjection getProj() {
        return proj;
    }

    /**
     * 
     * @return
     *     The subd
     */
    public List<String> getSubd() {
        return subd;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @return
     *     The zoomMax
     */
    public Integer getZoomMax() {
        return zoomMax;
    }

    /**
     * 
     * @return
     *     The zoomMin
     */
    public Integer getZoomMin() {
        return zoomMin;
    }

    /**
     * 
     * @param alpha
     *     The alpha
     */
    public void setAlpha(Integer alpha) {
        this.alpha = alpha;
    }

    /**
     * 
     * @param attrb
     *     The attrb
     */
    public void setAttrb(String attrb) {
        this.attrb = attrb;
    }

    /**
     * 
     * @param extent
     *     The extent
     */
    public void setExtent(HCIGeoRect extent) {
        this.extent = extent;
    }

    /**
     * 
     * @param icoX
     *     The icoX
     */
    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param initBBox
     *     The initBBox
     */
    public void setInitBBox(HCIGeoRect initBBox) {
        this.initBBox = initBBox;
    }

    /**
     * 
     * @param lbl
     *     The lbl
     */
    public void setLbl(String lbl) {
        this.lbl = lbl;
    }

    /**
     * 
     * @param proj
     *     The proj
     */
    public void setProj(HCIMapLayerProjection proj) {
        this.proj = proj;
    }

    /**
     * 
     * @param subd
     *     The subd
     */
    public void setSubd(List<String> subd) {
        this.subd = subd;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * @param zoomMax
     *     The zoomMax
     */
    public void setZoomMax(Integer zoomMax) {
        this.zoomMax = zoomMax;
    }

    /**
     * 
     * @param zoomMin
     *     The zoomMin
     */
    public void setZoomMin(Integer zoomMin) {
        this.zoomMin = zoomMin;
    }

}
