/*
 * Holds a rating search result: a common block plus rating and user lists, each field marked
 * @Expose and read or written through plain getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_RatingSearch extends HCIServiceResult {
    @Expose
    public HCICommon common;
    /**
     * Both lists start empty, so a new instance yields no null here until a setter stores null;
     * getters return the stored list itself.
     */
    @Expose
    public List<HCIRating> ratingL = new ArrayList<>();
    @Expose
    public List<HCIUser> userL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<HCIRating> getRatingL() {
        return ratingL;
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setRatingL(List<HCIRating> ratingL) {
        this.ratingL = ratingL;
    }

    public void setUserL(List<HCIUser> userL) {
        this.userL = userL;
    }
}
