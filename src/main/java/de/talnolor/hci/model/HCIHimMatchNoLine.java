package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/** 
 * Journey to filter out
 *
 */
public class HCIHimMatchNoLine {

    /**
     * 
     * List of direction references
     * 
     */
    @Expose
    public List<Integer> dirRefL = new ArrayList<Integer>();
    /**
     * 
     * Train number or name of train
     * 
     */
    @Expose
    public String name;

    /**
     * 
     * 
     * @return
     *     returns List<Integer>
     * 
     */
    public List<Integer> getDirRefL() {
        // Returns the live list, not a copy, so a caller's changes alter this filter.
        return this.dirRefL;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getName() {
        return this.name;
    }

    /**
     * 
     * 
     * @param dirRefL
     *     required parameter
     * 
     */
    public void setDirRefL(List<Integer> dirRefL) {
        // Stores the caller's reference as given. Passing null replaces the default empty list,
        // and getDirRefL then returns null.
        this.dirRefL = dirRefL;
    }

    /**
     * 
     * 
     * @param name
     *     required parameter
     * 
     */
    public void setName(String name) {
        this.name = name;
    }

}
