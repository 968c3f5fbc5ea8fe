/*
 * Holds one node of a tree of groups exposed as JSON, each with names, descriptions, icons, filter
 * lists and nested child groups in subgroupL. Lists start empty and the two defaulted fields start
 * at the values their @DefaultValue strings name, so a new group needs no setup. Getters return
 * the stored objects and setters keep the passed reference, so callers and the group share the
 * same lists.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIGroup {

    @Expose
    public List<HCIGroupName> descrs = new ArrayList<HCIGroupName>();
    @Expose
    public List<HCIGisFilter> gisFltrL = new ArrayList<HCIGisFilter>();
    @Expose
    public HCIIcon iconCkd;
    @Expose
    public HCIIcon iconDis;
    @Expose
    public HCIIcon iconUnckd;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @Expose
    public List<HCIGroupName> names = new ArrayList<HCIGroupName>();
    /**
     * Child groups of the same type, so the tree can nest to any depth; a group that lists itself,
     * directly or through a child, makes any recursive walk over subgroupL loop forever.
     */
    @Expose
    public List<HCIGroup> subgroupL = new ArrayList<HCIGroup>();
    @DefaultValue("true")
    @Expose
    public Boolean enabled = true;
    @DefaultValue("U")
    @Expose
    public HCISubGroupSelectionMode subGrSelMode = HCISubGroupSelectionMode.U;

    /**
     * 
     * @return
     *     The descrs
     */
    public List<HCIGroupName> getDescrs() {
        return descrs;
    }

    /**
     * 
     * @return
     *     The enabled
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * 
     * @return
     *     The gisFltrL
     */
    public List<HCIGisFilter> getGisFltrL() {
        return gisFltrL;
    }

    /**
     * 
     * @return
     *     The iconCkd
     */
    public HCIIcon getIconCkd() {
        return iconCkd;
    }

    /**
     * 
     * @return
     *     The iconDis
     */
    public HCIIcon getIconDis() {
        return iconDis;
    }

    /**
     * 
     * @return
     *     The iconUnckd
     */
    public HCIIcon getIconUnckd() {
        return iconUnckd;
    }

    /**
     * 
     * @return
     *     The jnyFltrL
     */
    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    /**
     * 
     * @return
     *     The names
     */
    public List<HCIGroupName> getNames() {
        return names;
    }

    /**
     * 
     * @return
     *     The subGrSelMode
     */
    public HCISubGroupSelectionMode getSubGrSelMode() {
        return subGrSelMode;
    }

    /**
     * 
     * @return
     *     The subgroupL
     */
    public List<HCIGroup> getSubgroupL() {
        // Returns the live list, not a copy: adding a child through it changes this group's tree.
        return subgroupL;
    }

    /**
     * 
     * @param descrs
     *     The descrs
     */
    public void setDescrs(List<HCIGroupName> descrs) {
        this.descrs = descrs;
    }

    /**
     * 
     * @param enabled
     *     The enabled
     */
    public void setEnabled(Boolean enabled) {
        // Accepts null, which replaces the true default; unboxing a null getEnabled() result to
        // boolean throws NullPointerException.
        this.enabled = enabled;
    }

    /**
     * 
     * @param gisFltrL
     *     The gisFltrL
     */
    public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
        this.gisFltrL = gisFltrL;
    }

    /**
     * 
     * @param iconCkd
     *     The iconCkd
     */
    public void setIconCkd(HCIIcon iconCkd) {
        this.iconCkd = iconCkd;
    }

    /**
     * 
     * @param iconDis
     *     The iconDis
     */
    public void setIconDis(HCIIcon iconDis) {
        this.iconDis = iconDis;
    }

    /**
     * 
     * @param iconUnckd
     *     The iconUnckd
     */
    public void setIconUnckd(HCIIcon iconUnckd) {
        this.iconUnckd = iconUnckd;
    }

    /**
     * 
     * @param jnyFltrL
     *     The jnyFltrL
     */
    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    /**
     * 
     * @param names
     *     The names
     */
    public void setNames(List<HCIGroupName> names) {
        this.names = names;
    }

    /**
     * 
     * @param subGrSelMode
     *     The subGrSelMode
     */
    public void setSubGrSelMode(HCISubGroupSelectionMode subGrSelMode) {
        this.subGrSelMode = subGrSelMode;
    }

    /**
     * 
     * @param subgroupL
     *     The subgroupL
     */
    public void setSubgroupL(List<HCIGroup> subgroupL) {
        // Replaces the child list with the given reference; passing null leaves getSubgroupL
        // returning null rather than the initial empty list.
        this.subgroupL = subgroupL;
    }

}
