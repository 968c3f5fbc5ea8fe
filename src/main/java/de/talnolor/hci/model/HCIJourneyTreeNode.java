package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

/**
 * One node in a journey tree. Other nodes are referenced through the Integer values in childRefL
 * and parRefX; nothing in this class resolves or checks those values.
 */
public class HCIJourneyTreeNode {

    @Expose
    public List<Integer> childRefL = new ArrayList<Integer>();
    /**
     * Starts at -1, matching its DefaultValue, so a node with no level reads -1 rather than null.
     */
    @DefaultValue("-1")
    @Expose
    public Integer level = -1;
    @Expose
    public List<String> himIdL = new ArrayList<String>();
    @Expose
    public String name;
    /**
     * Unlike the other fields, it also carries an Extension tag; keep the tag with the field when
     * moving or renaming it.
     */
    @Expose
    @Extension("LOROL.1")
    public String nameS;
    /**
     * No default, so this is null when no parent reference is present.
     */
    @Expose
    public Integer parRefX;
    @Expose
    public String pid;
    @Expose
    public Integer prodX;
    @Expose
    public HCIProductStatus stat;
    @Expose
    public HCIJourneyTreeNodeType type;
    @Expose
    public Integer icoX;

    public HCIJourneyTreeNode() {
    }

    /**
     * 
     * @return
     *     The childRefL
     */
    public List<Integer> getChildRefL() {
        return childRefL;
    }

    /**
     * 
     * @return
     *     The level
     */
    public Integer getLevel() {
        return level;
    }

    /**
     * 
     * @return
     *     The himIdL
     */
    public List<String> getHimIdL() {
        return himIdL;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The nameS
     */
    public String getNameS() {
        return nameS;
    }

    /**
     * 
     * @return
     *     The parRefX
     */
    public Integer getParRefX() {
        return parRefX;
    }

    /**
     * 
     * @return
     *     The pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * 
     * @return
     *     The prodX
     */
    public Integer getProdX() {
        return prodX;
    }

    /**
     * 
     * @return
     *     The stat
     */
    public HCIProductStatus getStat() {
        return stat;
    }

    /**
     * 
     * @return
     *     The type
     */
    public HCIJourneyTreeNodeType getType() {
        return type;
    }

    /**
     * Same pass-through accessor as the rest, just without Javadoc. Returns null until set.
     */
    public Integer getIcoX()
    {
        return icoX;
    }

    /**
     * 
     * @param childRefL
     *     The childRefL
     */
    public void setChildRefL(List<Integer> childRefL) {
        // Replaces the list outright. Null is stored as given, so getChildRefL can then return
        // null instead of an empty list.
        this.childRefL = childRefL;
    }

    /**
     * 
     * @param level
     *     The level
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * 
     * @param himIdL
     *     The himIdL
     */
    public void setHimIdL(List<String> himIdL) {
        this.himIdL = himIdL;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param nameS
     *     The nameS
     */
    public void setNameS(String nameS) {
        this.nameS = nameS;
    }

    /**
     * 
     * @param parRefX
     *     The parRefX
     */
    public void setParRefX(Integer parRefX) {
        this.parRefX = parRefX;
    }

    /**
     * 
     * @param pid
     *     The pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * 
     * @param prodX
     *     The prodX
     */
    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    /**
     * 
     * @param stat
     *     The stat
     */
    public void setStat(HCIProductStatus stat) {
        this.stat = stat;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(HCIJourneyTreeNodeType type) {
        this.type = type;
    }

    public void setIcoX(Integer icoX)
    {
        this.icoX = icoX;
    }

}
