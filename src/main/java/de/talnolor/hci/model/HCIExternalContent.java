package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder with public fields, so values can be read or written directly as well as
 * through the accessors. contentAlt starts as an empty list. The other fields start null, iconX
 * too, since it is a boxed Integer.
 */
public class HCIExternalContent {

    @Expose
    public HCIContent content;
    /**
     * Starts empty rather than null, so callers can iterate without a null check unless
     * setContentAlt(null) was called.
     */
    @Expose
    public List<HCIContent> contentAlt = new ArrayList<HCIContent>();
    @Expose
    public Integer iconX;
    @Expose
    public String provider;
    @Expose
    public String providerName;
    @Expose
    public String text;
    @Expose
    public String textS;

    /**
     * 
     * @return
     *     The content
     */
    public HCIContent getContent() {
        return content;
    }

    /**
     * 
     * @return
     *     The contentAlt
     */
    public List<HCIContent> getContentAlt() {
        // Returns the held list itself; changes made through it change this object.
        return contentAlt;
    }

    /**
     * 
     * @return
     *     The iconX
     */
    public Integer getIconX() {
        return iconX;
    }

    /**
     * 
     * @return
     *     The provider
     */
    public String getProvider() {
        return provider;
    }

    /**
     * 
     * @return
     *     The providerName
     */
    public String getProviderName() {
        return providerName;
    }

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }

    /**
     * 
     * @return
     *     The textS
     */
    public String getTextS() {
        return textS;
    }

    /**
     * 
     * @param content
     *     The content
     */
    public void setContent(HCIContent content) {
        this.content = content;
    }

    /**
     * 
     * @param contentAlt
     *     The contentAlt
     */
    public void setContentAlt(List<HCIContent> contentAlt) {
        // Keeps the given list by reference, null included.
        this.contentAlt = contentAlt;
    }

    /**
     * 
     * @param iconX
     *     The iconX
     */
    public void setIconX(Integer iconX) {
        this.iconX = iconX;
    }

    /**
     * 
     * @param provider
     *     The provider
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * 
     * @param providerName
     *     The providerName
     */
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * 
     * @param text
     *     The text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 
     * @param textS
     *     The textS
     */
    public void setTextS(String textS) {
        this.textS = textS;
    }

}
