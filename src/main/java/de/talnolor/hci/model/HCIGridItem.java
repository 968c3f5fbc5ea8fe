package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * col and row have no default, so an unplaced item has a null position. Unbox them only after a
 * null check.
 */
public class HCIGridItem {

    @Expose
    public Integer col;
    @Expose
    public Integer row;
    /**
     * txtC starts as null.
     */
    @Expose
    public HCIColor txtC;
    /**
     * cntL, frmL and remL start empty and are returned without copying. A setter may replace any
     * of them with null.
     */
    @Expose
    public List<HCIMessageContentType> cntL = new ArrayList<HCIMessageContentType>();
    @Expose
    public List<HCIMessageFormatType> frmL = new ArrayList<HCIMessageFormatType>();
    /**
     * remL holds Integer values, not message objects.
     */
    @Expose
    public List<Integer> remL = new ArrayList<Integer>();

    /**
     * 
     * @return
     *     The cntL
     */
    public List<HCIMessageContentType> getCntL() {
        return cntL;
    }

    /**
     * 
     * @return
     *     The col
     */
    public Integer getCol() {
        return col;
    }

    /**
     * 
     * @return
     *     The frmL
     */
    public List<HCIMessageFormatType> getFrmL() {
        return frmL;
    }

    /**
     * 
     * @return
     *     The remL
     */
    public List<Integer> getRemL() {
        return remL;
    }

    /**
     * 
     * @return
     *     The row
     */
    public Integer getRow() {
        return row;
    }

    /**
     * 
     * @return
     *     The txtC
     */
    public HCIColor getTxtC() {
        return txtC;
    }

    /**
     * 
     * @param cntL
     *     The cntL
     */
    public void setCntL(List<HCIMessageContentType> cntL) {
        this.cntL = cntL;
    }

    /**
     * 
     * @param col
     *     The col
     */
    public void setCol(Integer col) {
        this.col = col;
    }

    /**
     * 
     * @param frmL
     *     The frmL
     */
    public void setFrmL(List<HCIMessageFormatType> frmL) {
        this.frmL = frmL;
    }

    /**
     * 
     * @param remL
     *     The remL
     */
    public void setRemL(List<Integer> remL) {
        this.remL = remL;
    }

    /**
     * 
     * @param row
     *     The row
     */
    public void setRow(Integer row) {
        this.row = row;
    }

    /**
     * 
     * @param txtC
     *     The txtC
     */
    public void setTxtC(HCIColor txtC) {
        this.txtC = txtC;
    }

}
