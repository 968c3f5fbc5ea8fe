/*
 * Maps six JSON fields: five Integer values DL, DS, OL, OS and RI, and an Integer list VL. The
 * Integer fields stay null when absent, unlike the list, which starts empty; each setter only
 * stores what it is given.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISpatialFareValidity
{

    @Expose
    public Integer DL;
    @Expose
    public Integer DS;
    @Expose
    public Integer OL;
    @Expose
    public Integer OS;
    @Expose
    public Integer RI;
    /**
     * A setVL(null) call replaces the empty default, so readers of getVL cannot rely on a non-null
     * list.
     */
    @Expose
    public List<Integer> VL = new ArrayList<Integer>();

    public Integer getDL()
    {
        return DL;
    }

    public Integer getDS()
    {
        return DS;
    }

    public Integer getOL()
    {
        return OL;
    }

    public Integer getOS()
    {
        return OS;
    }

    public Integer getRI()
    {
        return RI;
    }

    public List<Integer> getVL()
    {
        return VL;
    }

    public void setDL(Integer DL)
    {
        this.DL = DL;
    }

    public void setDS(Integer DS)
    {
        this.DS = DS;
    }

    public void setOL(Integer OL)
    {
        this.OL = OL;
    }

    public void setOS(Integer OS)
    {
        this.OS = OS;
    }

    public void setRI(Integer RI)
    {
        this.RI = RI;
    }

    public void setVL(List<Integer> VL)
    {
        this.VL = VL;
    }

}
