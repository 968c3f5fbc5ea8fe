/*
 * Holds one legend entry with id, refersTo and text strings for JSON mapping; the accessors add no
 * logic, so any field may be null when the JSON omits it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCISimpleTrainCompositionLegendItem
{

    @Expose
    public String id;
    @Expose
    public String refersTo;
    @Expose
    public String text;

    public String getId()
    {
        return id;
    }

    public String getRefersTo()
    {
        return refersTo;
    }

    public String getText()
    {
        return text;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setRefersTo(String refersTo)
    {
        this.refersTo = refersTo;
    }

    public void setText(String text)
    {
        this.text = text;
    }

}
