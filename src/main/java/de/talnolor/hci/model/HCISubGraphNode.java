/*
 * Holds a subGraphX Integer and a list of HCIViewNode objects for JSON mapping; the list begins
 * empty, subGraphX begins null, and the setters replace either without copying.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubGraphNode
{

    @Expose
    public Integer subGraphX;
    @Expose
    public List<HCIViewNode> viewNodes = new ArrayList<HCIViewNode>();

    public Integer getSubGraphX()
    {
        return subGraphX;
    }

    public List<HCIViewNode> getViewNodes()
    {
        return viewNodes;
    }

    public void setSubGraphX(Integer subGraphX)
    {
        this.subGraphX = subGraphX;
    }

    public void setViewNodes(List<HCIViewNode> viewNodes)
    {
        this.viewNodes = viewNodes;
    }

}
