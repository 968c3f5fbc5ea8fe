/*
 * Data holder for one HIM event: a numeric cat, text fields for content, title, id and extId, the
 * date and received values kept as raw strings, and an updated flag. Accessors only read or
 * overwrite fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCISubscrEventHIM {

    @Expose
    public Integer cat;

    @Expose
    public String content;

    /**
     * date and received are plain strings that are never parsed here, so this class does no format
     * check on them.
     */
    @Expose
    public String date;

    @Expose
    public String extId;

    @Expose
    public String id;

    @Expose
    public String received;

    @Expose
    public String title;

    @DefaultValue("false")
    @Expose
    public Boolean updated = false;

    public HCISubscrEventHIM() {
    }

    public Integer getCat() {
        return cat;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getExtId() {
        return extId;
    }

    public String getId() {
        return id;
    }

    public String getReceived() {
        return received;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getUpdated() {
        return updated;
    }

    public void setCat(Integer cat) {
        this.cat = cat;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(Boolean updated) {
        this.updated = updated;
    }

}
