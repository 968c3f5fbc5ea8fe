/*
 * Holds the exposed fields of a client: an HCIClientId, an HCIClientType, an HCICoord position, an
 * Integer v and seven strings, each read and replaced through a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIClient {

    /**
     * Holds one HCIClientId constant, which is serialized by its wire string; that string can
     * differ from the constant name where the name uses an underscore in place of a hyphen.
     */
    @Expose
    public HCIClientId id;
    @Expose
    public String l;
    @Expose
    public String name;
    @Expose
    public String os;
    @Expose
    public HCICoord pos;
    @Expose
    public String res;
    @Expose
    public String stats;
    @Expose
    public HCIClientType type;
    @Expose
    public String ua;
    /**
     * Unlike every other field here, this one carries an Extension annotation with the string
     * DYNAMO.1; any effect of that annotation comes from the code that reads it.
     */
    @Expose
    @Extension("DYNAMO.1")
    public String userId;
    /**
     * Starts at 0, matching its DefaultValue annotation, so getV on a new client returns 0 rather
     * than null.
     */
    @Expose
    @DefaultValue("0")
    public Integer v = 0;

    public HCIClientId getId() {
        return id;
    }

    public String getL() {
        return l;
    }

    public String getName() {
        return name;
    }

    public String getOs() {
        return os;
    }

    public HCICoord getPos() {
        return pos;
    }

    public String getRes() {
        return res;
    }

    public String getStats() {
        return stats;
    }

    public HCIClientType getType() {
        return type;
    }

    public String getUa() {
        return ua;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getV() {
        return v;
    }

    public void setId(HCIClientId value) {
        this.id = value;
    }

    public void setL(String value) {
        this.l = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setOs(String value) {
        this.os = value;
    }

    public void setPos(HCICoord value) {
        this.pos = value;
    }

    public void setRes(String value) {
        this.res = value;
    }

    public void setStats(String value) {
        this.stats = value;
    }

    public void setType(HCIClientType value) {
        this.type = value;
    }

    public void setUa(String value) {
        this.ua = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public void setV(Integer value) {
        this.v = value;
    }

}
