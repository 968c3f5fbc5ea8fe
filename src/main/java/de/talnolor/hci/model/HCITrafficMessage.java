/*
 * Holds one traffic message exposed for JSON: a polyline group, text fields, an extId, Integer
 * fields, a tag list and a type from HCITrafficMessageType. On construction avoided starts false,
 * sort starts at 30000, type starts at U and the tag list starts empty. The accessors read and
 * replace fields without checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCITrafficMessage {

    @Expose
    public HCIPolylineGroup polyG;
    /**
     * Default value: false
     */
    @Expose
    @DefaultValue("false")
    public Boolean avoided = false;
    /**
     * Default value: 30000
     */
    @Expose
    @DefaultValue("30000")
    @Extension(value = {"VAO.10", "VAO.11"})
    public Integer sort = 30000;
    @Expose
    public String desc;
    @Expose
    public String extId;
    @Expose
    public Integer icoX;
    @Expose
    public Integer locX;
    @Expose
    public String name;
    /**
     * Starts empty rather than null. getTagL returns this same list, so additions made through it
     * alter the message, while setTagL swaps in whatever list it is given, null included.
     */
    @Expose
    public List<HCIMessageTagType> tagL = new ArrayList<HCIMessageTagType>();
    /**
     * A boxed Integer with no initializer, so it stays null until set, unlike sort, which begins
     * at 30000.
     */
    @Expose
    public Integer tmid;
    /**
     * Default value: U
     */
    @Expose
    @DefaultValue("U")
    public HCITrafficMessageType type = HCITrafficMessageType.U;

    public Boolean getAvoided() {
        return avoided;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtId() {
        return extId;
    }

    public Integer getIcoX() {
        return icoX;
    }

    public Integer getLocX() {
        return locX;
    }

    public String getName() {
        return name;
    }

    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    public Integer getSort() {
        return sort;
    }

    public List<HCIMessageTagType> getTagL() {
        return tagL;
    }

    public Integer getTmid() {
        return tmid;
    }

    public HCITrafficMessageType getType() {
        return type;
    }

    public void setAvoided(Boolean avoided) {
        this.avoided = avoided;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    /**
     * Stores any Integer, null included, overwriting the 30000 default; nothing here clamps or
     * validates the value.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTagL(List<HCIMessageTagType> tagL) {
        this.tagL = tagL;
    }

    public void setTmid(Integer tmid) {
        this.tmid = tmid;
    }

    public void setType(HCITrafficMessageType type) {
        this.type = type;
    }

}
