package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for HCIJourneyPath complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyPath">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="dirGeo" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="fLocX" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="mSec" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="polyG" type="HCIPolylineGroup" minOccurs="0"/>
        &lt;element name="proc" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="procAbs" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="state" type="HCIJourneyPathState" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="stcOutputX" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="tLocX" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyPath {


    /**
     * this list shall have one element per fLocX: it defines, for each list of [fLocX,tLocX] the direction of the journey as
     * an angle, expressed as degrees of a 360-degrees turn.
     */
    @Expose
    public List<Integer> dirGeo = new ArrayList<Integer>();
    /**
     * list the origin points of each journey segment, in the same order as described in this.stc. fLocX[i] corresponds to
     * state[i]. i.e. for segment 0, i.e. to go from point 0 (p0) to point 1 (p1), state[0] is the state of the journey on the
     * segment between p0 and p1.
     */
    @Expose
    public List<Integer> fLocX = new ArrayList<Integer>();
    /**
     * this list shall have one element per fLocX: it defines how many seconds elapsed since the previous fLocX.
     */
    @Expose
    public List<Integer> mSec = new ArrayList<Integer>();
    /**
     * this is the most complex part. The polyline is a succession of quaternary code called ( IPTCH_PATH_CODE_* ) that
     * represent a sequence of directions north, south, east, west, with various level of precision. For each of these elements,
     * there are 2 additional pieces of information:
     * <p>
     * * the origin point location, stored in a array called fLocX. The lists defining the polyline path must have the same
     * number of items
     * <p>
     * * the state of the journey, between these points : this is an array of the length of the former arrays, that says if the
     * journey between these points is possible, or if the train is parked and have time to make a connection (i.e. to do
     * another journey), or if it is an observation, which means that we are not sure of the bahaviour of the train in this
     * segment
     */
    @Expose
    public HCIPolylineGroup polyG;
    /**
     * these represent the origin point of each positions on the line on the path. Each section is of fixed length (1000m).
     * procX+proc =100 means we are exactly at the origin point ++fLocX[]; procX+proc = 101 mean we are after the origin point,
     * between the origin and end point, at one percent of the line. Note that all values may be negative (if the train has
     * started before midnight at the station)
     */
    @Expose
    public List<Integer> proc = new ArrayList<Integer>();
    /**
     * proxAbs is only provided when in detour mode
     */
    @Expose
    public List<Integer> procAbs = new ArrayList<Integer>();
    /**
     * For each segments - i.e. for each tLocX[] -, the journey have a state.
     */
    @Expose
    public List<HCIJourneyPathState> state = new ArrayList<HCIJourneyPathState>();
    /**
     * stcOutputX sits beside the other lists, but nothing shown ties its length to theirs.
     */
    @Expose
    public List<Integer> stcOutputX = new ArrayList<Integer>();
    /**
     * list the destination points of each journey segment, in the same order as described in this.fLocX. Destionation points are
     * stored in the same order as origin points. For segment 0, p0 to p1, tLocX[0] is p1.
     */
    @Expose
    public List<Integer> tLocX = new ArrayList<Integer>();

    /**
     * Gets the value of the dirGeo property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDirGeo().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getDirGeo() {
        // Entry i pairs with fLocX.get(i), so read both with the same index.
        return dirGeo;
    }

    /**
     * Gets the value of the fLocX property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFLocX().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getFLocX() {
        // Take three points p0, p1, p2: fLocX is [p0, p1] and tLocX is [p1, p2]. state, dirGeo and
        // mSec then hold two entries each, and segment i runs from fLocX.get(i) to tLocX.get(i).
        return fLocX;
    }

    /**
     * Gets the value of the mSec property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMSec().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getMSec() {
        // Each entry counts seconds since the previous point, so the time at point i is the sum of
        // entries 0 to i. For example, [0, 120, 90] puts the third point 210 seconds after the
        // first.
        return mSec;
    }

    /**
     * Gets the value of the polyG property.
     *
     * @return possible object is
     * {@link HCIPolylineGroup }
     */
    public HCIPolylineGroup getPolyG() {
        // polyG has no default, unlike the lists, and may be null.
        return polyG;
    }

    /**
     * Gets the value of the proc property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProc().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getProc() {
        // Entries may be negative, so a negative value must not be treated as missing.
        return proc;
    }

    /**
     * Gets the value of the procAbs property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProcAbs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getProcAbs() {
        // procAbs is filled only in detour mode. An empty list here is normal.
        return procAbs;
    }

    /**
     * Gets the value of the state property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getState().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCIJourneyPathState }
     */
    public List<HCIJourneyPathState> getState() {
        // Entry i describes segment i, so this list must stay as long as fLocX.
        return state;
    }

    /**
     * Gets the value of the stcOutputX property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStcOutputX().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getStcOutputX() {
        return stcOutputX;
    }

    /**
     * Gets the value of the tLocX property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTLocX().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getTLocX() {
        return tLocX;
    }

    /**
     * Each set method replaces one list on its own. Replacing fLocX without tLocX, state, dirGeo
     * and mSec leaves the lists with different lengths, and index-based reads then go out of
     * range.
     */
    public void setDirGeo(List<Integer> value) {
        this.dirGeo = value;
    }

    public void setFLocX(List<Integer> value) {
        this.fLocX = value;
    }

    public void setMSec(List<Integer> value) {
        this.mSec = value;
    }

    /**
     * Sets the value of the polyG property.
     *
     * @param value allowed object is
     *              {@link HCIPolylineGroup }
     */
    public void setPolyG(HCIPolylineGroup value) {
        this.polyG = value;
    }

    public void setProc(List<Integer> value) {
        this.proc = value;
    }

    public void setProcAbs(List<Integer> value) {
        this.procAbs = value;
    }

    public void setState(List<HCIJourneyPathState> value) {
        this.state = value;
    }

    public void setStcOutputX(List<Integer> value) {
        this.stcOutputX = value;
    }

    /**
     * tLocX must keep the same length as fLocX, since entry i ends the segment that fLocX.get(i)
     * starts.
     */
    public void setTLocX(List<Integer> value) {
        this.tLocX = value;
    }
}
