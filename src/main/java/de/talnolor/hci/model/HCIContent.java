/*
 * Pairs a content string with an HCIContentType tag; both start as null and are read and written
 * only through plain getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIContent {

    @Expose
    public String content;
    /**
     * Holds an HCIContentType constant; that enum's fromValue throws on unknown codes, but this
     * field and its setter do no checking of their own.
     */
    @Expose
    public de.talnolor.hci.model.HCIContentType type;

    /**
     * 
     * @return
     *     The content
     */
    public String getContent() {
        return content;
    }

    /**
     * 
     * @return
     *     The type
     */
    public de.talnolor.hci.model.HCIContentType getType() {
        return type;
    }

    /**
     * 
     * @param content
     *     The content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(de.talnolor.hci.model.HCIContentType type) {
        this.type = type;
    }

}
