/*
 * Wraps a single rating for a rating-store request, read and replaced through a plain getter and
 * setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_RatingStore
    extends HCIServiceRequest
{

    @Expose
    public HCIRating rating;

    public HCIRating getRating() {
        return this.rating;
    }

    public void setRating(HCIRating value) {
        this.rating = value;
    }

}
