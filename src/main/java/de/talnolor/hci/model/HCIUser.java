/*
 * Mutable record of eleven exposed fields: two Integer indices, date and time strings, five
 * further strings, a role and a visibility flag. Only uRole and uVisible have initial values, U
 * and false, matching their DefaultValue strings. Every other field reads null until its setter
 * runs. Getters capitalise the field's first letter, so aLocIdx is read through getALocIdx, and no
 * accessor validates or converts its input.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIUser {

    /**
     * Nullable Integer fields, so a missing value reads as null rather than 0; callers unboxing
     * them to int would get a NullPointerException.
     */
    @Expose
    public Integer aLocIdx;
    @Expose
    public Integer dLocIdx;
    /**
     * Date and time are stored as raw strings; nothing here parses or checks their format.
     */
    @Expose
    public String mDate;
    @Expose
    public String mTime;
    @Expose
    public String uAppId;
    @Expose
    public String uId;
    @Expose
    public String uMail;
    @Expose
    public String uName;
    @Expose
    public String uPhotoUrl;
    /**
     * Starts at role U, matching the annotation's "U", so getURole is non-null unless
     * setURole(null) is called.
     */
    @DefaultValue("U")
    @Expose
    public HCIUserRole uRole = HCIUserRole.U;
    /**
     * Boolean wrapper that starts false; setUVisible accepts null, after which getUVisible returns
     * null.
     */
    @DefaultValue("false")
    @Expose
    public Boolean uVisible = false;

    public Integer getALocIdx() {
        return aLocIdx;
    }

    public Integer getDLocIdx() {
        return dLocIdx;
    }

    public String getMDate() {
        return mDate;
    }

    public String getMTime() {
        return mTime;
    }

    public String getUAppId() {
        return uAppId;
    }

    public String getUId() {
        return uId;
    }

    public String getUMail() {
        return uMail;
    }

    public String getUName() {
        return uName;
    }

    public String getUPhotoUrl() {
        return uPhotoUrl;
    }

    public HCIUserRole getURole() {
        return uRole;
    }

    public Boolean getUVisible() {
        return uVisible;
    }

    public void setALocIdx(Integer value) {
        aLocIdx = value;
    }

    public void setDLocIdx(Integer value) {
        dLocIdx = value;
    }

    public void setMDate(String value) {
        mDate = value;
    }

    public void setMTime(String value) {
        mTime = value;
    }

    public void setUAppId(String value) {
        uAppId = value;
    }

    public void setUId(String value) {
        uId = value;
    }

    public void setUMail(String value) {
        uMail = value;
    }

    public void setUName(String value) {
        uName = value;
    }

    public void setUPhotoUrl(String value) {
        uPhotoUrl = value;
    }

    public void setURole(HCIUserRole value) {
        uRole = value;
    }

    public void setUVisible(Boolean value) {
        uVisible = value;
    }
}
