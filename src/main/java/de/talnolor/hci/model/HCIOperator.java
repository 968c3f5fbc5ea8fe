/*
 * Plain data holder for an operator record mapped to and from JSON: a set of String fields, two
 * lists and the Integer icoX. Every field is @Expose, the lists start empty, and each getter and
 * setter reads or replaces one field with no checks. The Boolean flag is named _default because
 * default is a Java keyword, and @SerializedName maps it back to the JSON key default.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HCIOperator {

    @Expose
    public String addName;
    /**
     * adminL and pRefL start as empty ArrayLists, so their getters return a list until a setter
     * stores null. The getters hand out the stored list itself, so changes to it change this
     * operator.
     */
    @Expose
    public List<String> adminL = new ArrayList<>();
    @Expose
    public String email;
    @Expose
    public String fax;
    @Expose
    public Integer icoX;
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String nameL;
    @Expose
    public String nameN;
    @Expose
    public String nameS;
    @Expose
    public List<Integer> pRefL = new ArrayList<>();
    @Expose
    public String phone;
    @Expose
    public String street;
    @Expose
    public String town;
    @Expose
    public String url;
    @Expose
    @SerializedName("default")
    @DefaultValue("false")
    public Boolean _default = false;

    public String getAddName() {
        return addName;
    }

    public List<String> getAdminL() {
        return adminL;
    }

    public Boolean getDefault() {
        return _default;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public Integer getIcoX() {
        return icoX;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameL() {
        return nameL;
    }

    public String getNameN() {
        return nameN;
    }

    public String getNameS() {
        return nameS;
    }

    public List<Integer> getPRefL() {
        return pRefL;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreet() {
        return street;
    }

    public String getTown() {
        return town;
    }

    public String getUrl() {
        return url;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public void setAdminL(List<String> adminL) {
        this.adminL = adminL;
    }

    /**
     * Accepts null as well as true or false, since the field is a Boolean object. After
     * setDefault(null), getDefault returns null rather than the initial false.
     */
    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameL(String nameL) {
        this.nameL = nameL;
    }

    public void setNameN(String nameN) {
        this.nameN = nameN;
    }

    public void setNameS(String nameS) {
        this.nameS = nameS;
    }

    public void setPRefL(List<Integer> pRefL) {
        this.pRefL = pRefL;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
