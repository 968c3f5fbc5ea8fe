package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMatchLine {

    @Expose
    public String cat;
    /**
     * Empty by default; the getter and setter share the list instance without copying.
     */
    @Expose
    public List<Integer> dirRefL = new ArrayList<Integer>();
    @Expose
    public String name;
    @Expose
    public String op;
    @Expose
    public String pid;
    @DefaultValue("0")
    @Expose
    public Integer cls = 0;
    /**
     * Same no-copy rule as dirRefL; null stored through the setter replaces the empty list.
     */
    @Expose
    public List<HCIHimMatchNoLine> noLineL = new ArrayList<HCIHimMatchNoLine>();
    /**
     * Defaults to TRUE, so a fresh object reads as true until set otherwise.
     */
    @DefaultValue("true")
    @Expose
    public Boolean isLine = Boolean.TRUE;

    /**
     * Returns the raw field; null when unset.
     */
    public String getCat() {
        return cat;
    }

    /**
     * Gets the value of the cls property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCls() {
        return cls;
    }

    /**
     * Sets the value of the cls property.
     *
     * @param cls allowed object is
     *            {@link Integer }
     */
    public void setCls(Integer cls) {
        this.cls = cls;
    }

    public List<Integer> getDirRefL() {
        return dirRefL;
    }

    /**
     * Gets the value of the isLine property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsLine() {
        return isLine;
    }

    /**
     * Sets the value of the isLine property.
     *
     * @param isLine allowed object is
     *               {@link Boolean }
     */
    public void setIsLine(Boolean isLine) {
        this.isLine = isLine;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return this.name;
    }

    public List<HCIHimMatchNoLine> getNoLineL() {
        return noLineL;
    }

    public String getOp() {
        return op;
    }

    /**
     * Gets the value of the pid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPid() {
        return pid;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    /**
     * Stores the caller's list itself; null replaces the empty default.
     */
    public void setDirRefL(List<Integer> dirRefL) {
        this.dirRefL = dirRefL;
    }

    /**
     * Sets the value of the name property.
     *
     * @param name allowed object is
     *             {@link String }
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNoLineL(List<HCIHimMatchNoLine> noLineL) {
        this.noLineL = noLineL;
    }

    public void setOp(String op) {
        this.op = op;
    }

    /**
     * Sets the value of the pid property.
     *
     * @param pid allowed object is
     *            {@link String }
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

}
