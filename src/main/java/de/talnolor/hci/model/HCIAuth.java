/*
 * Holds seven exposed fields, six strings and one HCIAuthType, each read and replaced by a plain
 * getter and setter that perform no checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Wrapper of the authentication information.
 * 
 */
public class HCIAuth {

    /**
     * Every field starts as null, since none has an initializer or a DefaultValue annotation.
     */
    @Expose
    public String aid;
    @Expose
    public String hash;
    @Expose
    public String mac;
    @Expose
    public String mic;
    @Expose
    public String pw;
    /**
     * Nothing in this class ties the type to which string fields are filled, so any combination
     * can be set.
     */
    @Expose
    public HCIAuthType type;
    @Expose
    public String user;

    public String getAid() {
        return aid;
    }

    public String getHash() {
        return hash;
    }

    public String getMac() {
        return mac;
    }

    public String getMic() {
        return mic;
    }

    public String getPw() {
        return pw;
    }

    public HCIAuthType getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public void setAid(String value) {
        this.aid = value;
    }

    public void setHash(String value) {
        this.hash = value;
    }

    public void setMac(String value) {
        this.mac = value;
    }

    public void setMic(String value) {
        this.mic = value;
    }

    public void setPw(String value) {
        this.pw = value;
    }

    public void setType(HCIAuthType value) {
        this.type = value;
    }

    public void setUser(String value) {
        this.user = value;
    }

}
