/*
 * Swaps the indoor level tile layer on the manager's map. run() first removes any layer the
 * manager holds and clears the field. Then, given layer data and a context, it builds a new tile
 * layer, stores it on the manager and adds it to the screen.
 */
package app.livemap.controller;

import android.content.Context;

import app.data.Candidate;
import app.map.layer.TemplateTileLayer;

import de.talnolor.maps.manager.IndoorMapLevelManager;

public class IndoorLevelTask implements Runnable {
    public final IndoorMapLevelManager manager;
    public final Candidate layerData;

    public IndoorLevelTask(IndoorMapLevelManager manager, Candidate layerData) {
        this.manager = manager;
        this.layerData = layerData;
    }

    @Override
    public void run() {
        if (manager.levelSource != null) {
            manager.mapScreen.mapView.removeLayer(manager.levelSource);
            manager.levelSource = null;
        }
        if (layerData != null) {
            Context context = manager.mapScreen.getContext();
            // Without a context the old layer stays removed and levelSource stays null.
            if (context == null) {
                return;
            }
            manager.levelSource = new TemplateTileLayer(layerData, context);
            manager.mapScreen.addLayer(manager.levelSource);
        }
    }
}
