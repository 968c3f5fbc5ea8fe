/*
 * Holds two strings, edgeID and graphID, each null until set; neither is parsed or checked here.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIGisEdge {

    @Expose
    public String edgeID;
    @Expose
    public String graphID;

    public String getEdgeID() {
        return edgeID;
    }

    public String getGraphID() {
        return graphID;
    }

    public void setEdgeID(String value) {
        edgeID = value;
    }

    public void setGraphID(String value) {
        graphID = value;
    }

}
