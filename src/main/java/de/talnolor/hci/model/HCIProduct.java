package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Only cls and the two lists have starting values. Every other field is null until it is set.
 */
public class HCIProduct {

    @Expose
    public String nameS;
    @DefaultValue("0")
    @Expose
    public Integer cls = 0;
    @Expose
    public String pid;
    @Expose
    public String number;
    /**
     * icoX and oprX are boxed with no default. Unboxing either to int without a null check throws
     * NullPointerException.
     */
    @Expose
    public Integer icoX;
    /**
     * himIdL and msgL start empty. Their setters store the caller's list by reference and accept
     * null.
     */
    @Expose
    public List<String> himIdL = new ArrayList<String>();
    @Expose
    public String addName;
    @Expose
    public Integer oprX;
    @Expose
    public String name;
    /**
     * prodCtx and stat are nested objects that stay null unless set. Check them before reading
     * their members.
     */
    @Expose
    public HCIContextProduct prodCtx;
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    public HCIProductStatus stat;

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
     * @param nameS
     *     The nameS
     */
    public void setNameS(String nameS) {
        this.nameS = nameS;
    }

    /**
     * 
     * @return
     *     The cls
     */
    public Integer getCls() {
        return cls;
    }

    /**
     * 
     * @param cls
     *     The cls
     */
    public void setCls(Integer cls) {
        this.cls = cls;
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
     * @param pid
     *     The pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * 
     * @return
     *     The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * 
     * @param number
     *     The number
     */
    public void setNumber(String number) {
        this.number = number;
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
     * @param icoX
     *     The icoX
     */
    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    /**
     * 
     * @return
     *     The himIdL
     */
    public List<String> getHimIdL() {
        // This returns the stored list itself, so changes made through it alter this product.
        return himIdL;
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
     * @return
     *     The addName
     */
    public String getAddName() {
        return addName;
    }

    /**
     * 
     * @param addName
     *     The addName
     */
    public void setAddName(String addName) {
        this.addName = addName;
    }

    /**
     * 
     * @return
     *     The oprX
     */
    public Integer getOprX() {
        return oprX;
    }

    /**
     * 
     * @param oprX
     *     The oprX
     */
    public void setOprX(Integer oprX) {
        this.oprX = oprX;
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
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The prodCtx
     */
    public HCIContextProduct getProdCtx() {
        return prodCtx;
    }

    /**
     * 
     * @param prodCtx
     *     The prodCtx
     */
    public void setProdCtx(HCIContextProduct prodCtx) {
        this.prodCtx = prodCtx;
    }

    /**
     * 
     * @return
     *     The msgL
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    /**
     * 
     * @param msgL
     *     The msgL
     */
    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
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
     * @param stat
     *     The stat
     */
    public void setStat(HCIProductStatus stat) {
        this.stat = stat;
    }

}
