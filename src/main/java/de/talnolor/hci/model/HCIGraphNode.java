/*
 * Holds one graph node as exposed JSON data: an Integer graphX plus a list of sub-graph nodes.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIGraphNode {

    @Expose
    public Integer graphX;
    /**
     * Starts as an empty list so a node without sub-graph nodes reads as empty, not null; the
     * getter returns this same list, so changes to it alter the node.
     */
    @Expose
    public List<HCISubGraphNode> subGraphNodes = new ArrayList<HCISubGraphNode>();

    /**
     * 
     * @return
     *     The graphX
     */
    public Integer getGraphX() {
        return graphX;
    }

    /**
     * 
     * @return
     *     The subGraphNodes
     */
    public List<HCISubGraphNode> getSubGraphNodes() {
        return subGraphNodes;
    }

    /**
     * 
     * @param graphX
     *     The graphX
     */
    public void setGraphX(Integer graphX) {
        this.graphX = graphX;
    }

    /**
     * 
     * @param subGraphNodes
     *     The subGraphNodes
     */
    public void setSubGraphNodes(List<HCISubGraphNode> subGraphNodes) {
        this.subGraphNodes = subGraphNodes;
    }

}
