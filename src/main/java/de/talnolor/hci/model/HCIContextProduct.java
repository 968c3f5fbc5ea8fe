package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Product description made of twelve plain String fields. None has a default, so each one is null
 * when missing, and callers must check before use.
 */
public class HCIContextProduct {

    @Expose
    public String addName;
    @Expose
    public String admin;
    @Expose
    public String catCode;
    @Expose
    public String catIn;
    @Expose
    public String catOut;
    /**
     * catOut, catOutL and catOutS are separate fields with no link between them. Setting one
     * leaves the others unchanged.
     */
    @Expose
    public String catOutL;
    @Expose
    public String catOutS;
    /**
     * line and lineId are stored independently, and nothing here keeps them consistent.
     */
    @Expose
    public String line;
    @Expose
    public String lineId;
    @Expose
    public String matchId;
    @Expose
    public String name;
    @Expose
    public String num;

    /**
     * 
     * @return
     *     The addName
     */
    public String getAddName() {
        return addName;
    }

    /**
     * 
     * @return
     *     The admin
     */
    public String getAdmin() {
        return admin;
    }

    /**
     * 
     * @return
     *     The catCode
     */
    public String getCatCode() {
        return catCode;
    }

    /**
     * 
     * @return
     *     The catIn
     */
    public String getCatIn() {
        return catIn;
    }

    /**
     * 
     * @return
     *     The catOut
     */
    public String getCatOut() {
        return catOut;
    }

    /**
     * 
     * @return
     *     The catOutL
     */
    public String getCatOutL() {
        return catOutL;
    }

    /**
     * 
     * @return
     *     The catOutS
     */
    public String getCatOutS() {
        return catOutS;
    }

    /**
     * 
     * @return
     *     The line
     */
    public String getLine() {
        return line;
    }

    /**
     * 
     * @return
     *     The lineId
     */
    public String getLineId() {
        return lineId;
    }

    /**
     * 
     * @return
     *     The matchId
     */
    public String getMatchId() {
        return matchId;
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
     *     The num
     */
    public String getNum() {
        // num is a String, so the text is kept exactly as sent, including any leading zeros.
        return num;
    }

    /**
     * 
     * @param addName
     *     The addName
     */
    public void setAddName(String addName) {
        // Each setter only assigns its field. It does no trimming, no validation and no null
        // check.
        this.addName = addName;
    }

    /**
     * 
     * @param admin
     *     The admin
     */
    public void setAdmin(String admin) {
        this.admin = admin;
    }

    /**
     * 
     * @param catCode
     *     The catCode
     */
    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    /**
     * 
     * @param catIn
     *     The catIn
     */
    public void setCatIn(String catIn) {
        this.catIn = catIn;
    }

    /**
     * 
     * @param catOut
     *     The catOut
     */
    public void setCatOut(String catOut) {
        this.catOut = catOut;
    }

    /**
     * 
     * @param catOutL
     *     The catOutL
     */
    public void setCatOutL(String catOutL) {
        this.catOutL = catOutL;
    }

    /**
     * 
     * @param catOutS
     *     The catOutS
     */
    public void setCatOutS(String catOutS) {
        this.catOutS = catOutS;
    }

    /**
     * 
     * @param line
     *     The line
     */
    public void setLine(String line) {
        this.line = line;
    }

    /**
     * 
     * @param lineId
     *     The lineId
     */
    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * 
     * @param matchId
     *     The matchId
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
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
     * @param num
     *     The num
     */
    public void setNum(String num) {
        this.num = num;
    }

}
