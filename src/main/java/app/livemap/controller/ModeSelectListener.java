/*
 * Handles a choice from a dialog listing live-map entries. The chosen entry is cast to
 * LiveMapMarker and the screen's selected location is cleared. A train flyout is then shown for
 * it, and the controller records the selected id and asks its updater to refresh.
 */
package app.livemap.controller;

import android.content.DialogInterface;

import app.map.LiveMapMarker;
import app.map.flyout.TrainFlyout;

import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;

import java.util.List;

public class ModeSelectListener implements DialogInterface.OnClickListener {
    public final LiveMapController.ModeHolder outer;
    public final List modes;

    public ModeSelectListener(LiveMapController.ModeHolder outer, List modes) {
        this.outer = outer;
        this.modes = modes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes outside the list, such as the negative values dialogs pass for their buttons,
        // are ignored.
        if (which >= 0 && which < modes.size()) {
            LiveMapMarker mode = (LiveMapMarker) modes.get(which);
            outer.controller.mapScreen.setSelectedLocation((Location) null);
            BasicMapScreen mapScreen = outer.controller.mapScreen;
            mapScreen.showFlyout(new TrainFlyout(outer.controller.host, mode, mapScreen, outer.controller.iconFactory, outer.controller.trail), true);
            outer.controller.selectedId = LiveMapController.getSelectedId(outer.controller, mode.livemapMode);
            outer.controller.updaterHandle.update();
        }
    }
}
