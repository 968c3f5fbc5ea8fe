package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here ties itemL to nCols and nRows. A 2 by 3 grid may still hold any number of items.
 * nCols and nRows start as null.
 */
public class HCIGrid {

    @Expose
    public Integer nCols;
    @Expose
    public Integer nRows;
    @Expose
    public String title;
    /**
     * type has no default and stays null until set.
     */
    @Expose
    public HCIGridContentType type;
    @Expose
    public List<HCIGridItem> itemL = new ArrayList<HCIGridItem>();

    /**
     * 
     * @return
     *     The itemL
     */
    public List<HCIGridItem> getItemL() {
        return itemL;
    }

    /**
     * 
     * @return
     *     The nCols
     */
    public Integer getNCols() {
        return nCols;
    }

    /**
     * 
     * @return
     *     The nRows
     */
    public Integer getNRows() {
        return nRows;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The type
     */
    public HCIGridContentType getType() {
        return type;
    }

    /**
     * 
     * @param itemL
     *     The itemL
     */
    public void setItemL(List<HCIGridItem> itemL) {
        this.itemL = itemL;
    }

    /**
     * 
     * @param nCols
     *     The nCols
     */
    public void setNCols(Integer nCols) {
        this.nCols = nCols;
    }

    /**
     * 
     * @param nRows
     *     The nRows
     */
    public void setNRows(Integer nRows) {
        this.nRows = nRows;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(HCIGridContentType type) {
        this.type = type;
    }

}
