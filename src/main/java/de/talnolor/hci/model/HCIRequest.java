/*
 * Top-level request: authentication, client, extension, version and user objects, plus a list of
 * service request frames and display options. The service list is created empty when the object is
 * built, so frames can be added through the getter at once. The constructor sets formatted to
 * false and the three index fields to 0, matching their annotations. auth, client, ext, id, lang,
 * usr and ver stay null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIRequest {

    @Expose
    public HCIAuth auth;
    @Expose
    public HCIClient client;
    @Expose
    public HCIExtension ext;
    @Expose
    public String id;
    @Expose
    public String lang;
    /**
     * The field initializer runs before the constructor body, so a new request always begins with
     * an empty, non-null list.
     */
    @Expose
    public List<HCIServiceRequestFrame> svcReqL = new ArrayList<HCIServiceRequestFrame>();
    @Expose
    @DefaultValue("false")
    public Boolean formatted;
    @Expose
    @DefaultValue("0")
    public Integer graphIdx;
    @Expose
    public HCIRequestUser usr;
    @Expose
    @DefaultValue("0")
    public Integer subGraphIdx;
    @Expose
    public HCIVersion ver;
    @Expose
    @DefaultValue("0")
    public Integer viewIdx;

    public HCIRequest() {
        formatted = false;
        graphIdx = 0;
        subGraphIdx = 0;
        viewIdx = 0;
    }

    public HCIAuth getAuth() {
        return auth;
    }

    public void setAuth(final HCIAuth auth) {
        this.auth = auth;
    }

    public HCIClient getClient() {
        return client;
    }

    public void setClient(final HCIClient client) {
        this.client = client;
    }

    public HCIExtension getExt() {
        return ext;
    }

    public void setExt(final HCIExtension ext) {
        this.ext = ext;
    }

    public Boolean getFormatted() {
        return formatted;
    }

    public void setFormatted(final Boolean formatted) {
        this.formatted = formatted;
    }

    public Integer getGraphIdx() {
        return graphIdx;
    }

    public void setGraphIdx(final Integer graphIdx) {
        this.graphIdx = graphIdx;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(final String lang) {
        this.lang = lang;
    }

    public Integer getSubGraphIdx() {
        return subGraphIdx;
    }

    public void setSubGraphIdx(final Integer subGraphIdx) {
        this.subGraphIdx = subGraphIdx;
    }

    /**
     * Returns the live list rather than a copy, so adding a frame to the result changes this
     * request.
     */
    public List<HCIServiceRequestFrame> getSvcReqL() {
        return svcReqL;
    }

    /**
     * Stores the given list reference as it is; passing null leaves getSvcReqL returning null and
     * drops the empty list set at construction.
     */
    public void setSvcReqL(final List<HCIServiceRequestFrame> svcReqL) {
        this.svcReqL = svcReqL;
    }

    public HCIRequestUser getUsr() {
        return usr;
    }

    public void setUsr(final HCIRequestUser usr) {
        this.usr = usr;
    }

    public HCIVersion getVer() {
        return ver;
    }

    public void setVer(final HCIVersion ver) {
        this.ver = ver;
    }

    public Integer getViewIdx() {
        return viewIdx;
    }

    public void setViewIdx(final Integer viewIdx) {
        this.viewIdx = viewIdx;
    }

}
