package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_ServerInfo extends HCIServiceResult {

    /** The map layer configurations of the server, with the layers in common.mapLayerL. */
    @Expose
    public List<HCIMapConfig> mapLayerConfL = new ArrayList<HCIMapConfig>();

    @Expose
    public HCICommon common;

    /** The server's event groups, asked with getEventGroups. */
    @Expose
    public List<HCIEventGroup> eventGroupL = new ArrayList<HCIEventGroup>();

    public List<HCIMapConfig> getMapLayerConfL() {
        return mapLayerConfL;
    }

    public HCICommon getCommon() {
        return common;
    }

    public List<HCIEventGroup> getEventGroupL() {
        return eventGroupL;
    }
}
